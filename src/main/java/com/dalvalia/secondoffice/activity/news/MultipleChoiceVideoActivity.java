/*
 * Shows the multiple-choice video course screen. On creation it reads the stored level and that
 * level's VIP flag from SharedPreferences to decide whether the buy bar shows. If the intent has
 * extras, it fetches course data and builds a four-page ViewPager2 whose tab strip is kept in step
 * by a page-change callback. The level and type fields feed both the course request and the
 * evaluation request. EventBus events can jump to the second page, or, after a VIP update while
 * logged in, re-read the VIP flag and reload everything. Dialogs are created on demand and
 * released in onDestroy.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.AddQQGroupActivity;
import com.dalvalia.secondoffice.adapter.ViewPager2Adapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.fragment.liveCourse.DownloadFragment;
import com.dalvalia.secondoffice.fragment.liveCourse.EvaluationFragment;
import com.dalvalia.secondoffice.fragment.multipleChoiceVideo.MultipleChoiceCourseIntroductionFragment;
import com.dalvalia.secondoffice.fragment.multipleChoiceVideo.MultipleChoiceLiveIntroductionFragment;
import com.dalvalia.secondoffice.model.MultipleChoiceVideo;
import com.dalvalia.secondoffice.model.UpdateEvaluation;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.model.ViewpagerGo;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.EvaluationDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
选择题视频课程
 */
public class MultipleChoiceVideoActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null until that
     * call runs.
     */
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    //课程集合
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * A new dialog is created on each tap of the edit-evaluation button, and onDestroy releases
     * only the latest one.
     */
    private EvaluationDialog evaluationDialog;
    /**
     * This is replaced with a new adapter over fragmentList each time course data arrives.
     */
    private ViewPager2Adapter fragmentAdapter;
    /**
     * Kept so init can unregister the previous callback before it registers a new one when the
     * data reloads.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    private CustomDialog customDialog;

    private LoginDialogNew loginDialog;
    /**
     * Cached from the "level" preference. It picks the softwareType sent with an evaluation and
     * forms the VIP key; for example, level 8 reads "MultipleChoiceVip8".
     */
    private int level;
    /**
     * Fixed at 2. It is sent as the evaluation's "type" field and passed to the download page.
     */
    private int type = 2;
    /**
     * Decides which bottom bar is shown. It is read in initView and read again on a VIP update
     * event.
     */
    private boolean isVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullScreen runs before setContentView. Binding must come after setContentView so the ids
        // resolve, and initView depends on the bound views.
        fullScreen(this);
        setContentView(R.layout.activity_s);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        loginDialog = new LoginDialogNew(MultipleChoiceVideoActivity.this);

        // The limited-offer and evaluation bars start hidden. The evaluation bar appears only
        // later, from the page callback.
        linerLimitOffers.setVisibility(View.GONE);
        linerEditEvaluation.setVisibility(View.GONE);
        level = SpUtilsHelper.getInt(MultipleChoiceVideoActivity.this, "level");
        isVip = SpUtilsHelper.getBoolean(MultipleChoiceVideoActivity.this, "MultipleChoiceVip" + level);
        // VIP users get no buy bar. Everyone else sees it with the buy label set.
        if (isVip) {
            linerBuy.setVisibility(View.GONE);
        } else {
            goPay.setText("立即购买");
            linerBuy.setVisibility(View.VISIBLE);
        }

        // Course data is requested only when the intent carries extras. Their contents are not
        // read here.
        if (getIntent().getExtras() != null) {
            title.setText("选择题考点视频");
            initData();
        }
    }

    @OnClick({R.id.back, R.id.consult, R.id.edit_evaluation, R.id.go_pay, R.id.add_study_group})
    public void onViewClicked(View view) {
        // All five bound click targets end up here. Any id not listed does nothing.
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.go_pay://购买提示
                showJumpDialog();
                break;
            case R.id.add_study_group://加入学习群
                goToActivity(AddQQGroupActivity.class);
                break;
            case R.id.consult:
                UserUtils.goCustomer(MultipleChoiceVideoActivity.this);
                break;
            case R.id.edit_evaluation: //编写评价
                setEditDialog();
                break;
        }
    }

    /**
     * Only tells the user that a purchase is required. Both buttons just dismiss the dialog, so no
     * payment flow starts from here.
     */
    public void showJumpDialog() {
        customDialog = new CustomDialog(this,
                "购买全程班方可获得此权限",
                "知道了",
                "知道了",
                false);

        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                customDialog.dismiss();
            }
        });
        customDialog.show();

    }


    /*
    编辑评价
     */

    private void setEditDialog() {
        evaluationDialog = new EvaluationDialog(this);

        evaluationDialog.show();
        // The listener is attached after show. On submit, the rating is turned into text, sent,
        // and the dialog is closed without waiting for the response.
        evaluationDialog.setOnDialogListener((content, rating) -> {
            sendEvaluation(content, String.valueOf(rating));

            evaluationDialog.dismiss();
        });

    }

    /*
   发送评价的接口
    */
    private void sendEvaluation(String content, String evaluation) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyType", "4");
            // Level maps to softwareType as 12→"1", 8→"2", 5→"3" and 6→"4". Any other level sends
            // no softwareType key at all.
            if (level == 12) {
                jsonObject.put("softwareType", "1");
            } else if (level == 8) {
                jsonObject.put("softwareType", "2");
            } else if (level == 5) {
                jsonObject.put("softwareType", "3");
            } else if (level == 6) {
                jsonObject.put("softwareType", "4");
            }
            jsonObject.put("type", String.valueOf(type));
            jsonObject.put("content", content);
            jsonObject.put("evaluate", evaluation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is wrapped by BaseRequest.toJson and posted to BASE_URL on the io
        // scheduler, with callbacks delivered on the main thread.
        BaseRequest.getInstance(MultipleChoiceVideoActivity.this).getApiService(NewUrl.BASE_URL).sendComment(BaseRequest.toJson(jsonObject.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(MultipleChoiceVideoActivity.this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // Posts an UpdateEvaluation event so any subscriber can refresh, then shows the
                // server's info text.
                EventBus.getDefault().post(new UpdateEvaluation(true));
                showToast(baseResponse.getInfo());
            }

            @Override
            public void onCodeError(String info) {
                showToast(info);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                showToast(errorMsg);
            }
        });
    }

    /*
   获取选择题视频课程信息
    */
    private void initData() {
        // The loading indicator is hidden on every path below, including a success that carries
        // null data.
        showLoading("加载中...");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("applyType", "4");
        // Uses the same level-to-softwareType mapping as sendEvaluation, but reads the level from
        // preferences each time instead of the cached field.
        if (SpUtilsHelper.getInt(MultipleChoiceVideoActivity.this, "level") == 12) {
            hashMap.put("softwareType", "1");
        } else if (SpUtilsHelper.getInt(MultipleChoiceVideoActivity.this, "level") == 8) {
            hashMap.put("softwareType", "2");
        } else if (SpUtilsHelper.getInt(MultipleChoiceVideoActivity.this, "level") == 5) {
            hashMap.put("softwareType", "3");
        } else if (SpUtilsHelper.getInt(MultipleChoiceVideoActivity.this, "level") == 6) {
            hashMap.put("softwareType", "4");
        }
        // Fetched from SUBJECT_URL, while the evaluation is posted to BASE_URL.
        BaseRequest.getInstance(MultipleChoiceVideoActivity.this).
                getApiService(NewUrl.SUBJECT_URL).
                getMultipleChoiceVideo(hashMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<MultipleChoiceVideo>(MultipleChoiceVideoActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<MultipleChoiceVideo> baseResponse) {
                        if (baseResponse.getData() != null) {
                            GlideUtils.loadImage(MultipleChoiceVideoActivity.this, baseResponse.getData().getCover(), topImage);
                            // Clearing first stops a reload from appending a second set of pages.
                            fragmentList.clear();
                            // 课程介绍参数
                            Bundle bundle = new Bundle();
                            // The first two pages share this one bundle holding the whole course
                            // object.
                            bundle.putSerializable("courseBean", baseResponse.getData());

                            MultipleChoiceLiveIntroductionFragment multipleChoiceLiveIntroductionFragment = new MultipleChoiceLiveIntroductionFragment();
                            multipleChoiceLiveIntroductionFragment.setArguments(bundle);
                            fragmentList.add(multipleChoiceLiveIntroductionFragment);

                            MultipleChoiceCourseIntroductionFragment multipleChoiceCourseIntroductionFragment = new MultipleChoiceCourseIntroductionFragment();
                            multipleChoiceCourseIntroductionFragment.setArguments(bundle);
                            fragmentList.add(multipleChoiceCourseIntroductionFragment);


                            // 资料下载参数
                            DownloadFragment downloadFragment = new DownloadFragment();
                            Bundle download = new Bundle();
                            // The download page gets the material link, the code and the type.
                            download.putString("link", baseResponse.getData().getDatumUrl());
                            download.putString("code", baseResponse.getData().getDatumCode());
                            download.putInt("type", type);
                            downloadFragment.setArguments(download);
                            fragmentList.add(downloadFragment);

                            EvaluationFragment evaluationFragment = new EvaluationFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("type", type);
                            evaluationFragment.setArguments(download);
                            fragmentList.add(evaluationFragment);
                            // A new adapter is built on every load and set on the pager.
                            fragmentAdapter = new ViewPager2Adapter(MultipleChoiceVideoActivity.this, fragmentList);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(fragmentAdapter);
                            // The offscreen limit equals the page count (4 here), so every page
                            // stays created once it has loaded.
                            vpTwo.setOffscreenPageLimit(fragmentAdapter
                                    .getItemCount());
                            // The tabs and the page callback are wired only after the adapter
                            // exists.
                            init();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String info) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }

    private void init() {

        // Tab titles come from a string-array resource. Its size sets the tab count and decides
        // which index counts as the last page.
        final List<String> listTitle = Arrays.asList(this.getResources().getStringArray(R.array.course_title_normal));
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                simplePagerTitleView.setText(listTitle.get(index));
                // Tapping a title moves the pager to the same index.
                simplePagerTitleView.setOnClickListener(v -> vpTwo.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置颜色
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                //设置线高
                indicator.setLineHeight(6);
                return indicator;
            }
        });
        titleIndicator.setNavigator(commonNavigator);
        // The old callback must be removed because initData, and so init, runs again after a VIP
        // update. Without this, every reload would stack another callback.
        if (pageChangeCallback != null) {
            vpTwo.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // Scroll position, selection and scroll state are forwarded so the indicator tracks the
        // pager.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                titleIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                titleIndicator.onPageSelected(position);
                // The bar logic below runs only when the bottom of the pager's last child equals
                // the pager height plus its vertical scroll. Otherwise the evaluation bar is
                // simply hidden.
                if (vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY()) == 0) {
                    // On the last tab (position 3 with four titles), VIP users see the evaluation
                    // bar and not the buy bar, and others see the reverse. On other tabs only the
                    // evaluation bar is hidden, and the buy bar keeps its current state.
                    if (position == listTitle.size() - 1) {
                        if (isVip) {
                            linerBuy.setVisibility(View.GONE);
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            linerBuy.setVisibility(View.VISIBLE);
                            linerEditEvaluation.setVisibility(View.GONE);
                        }

                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                } else {
                    linerEditEvaluation.setVisibility(View.GONE);
                }

            }


            @Override
            public void onPageScrollStateChanged(int state) {
                titleIndicator.onPageScrollStateChanged(state);
            }
        };
        vpTwo.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo viewpagerGo) {
        // Acts only when the flag is true, and then jumps to the second page, index 1.
        if (viewpagerGo.isGo()) {
            vpTwo.setCurrentItem(1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateVipInfo) {
        if (updateVipInfo.isUpdate()) {
            // Without the login flag the event is ignored, so the level, the VIP state and the
            // pages stay as they were.
            if (SpUtilsHelper.getBoolean(MultipleChoiceVideoActivity.this, "Loginstate")) {
                level = SpUtilsHelper.getInt(MultipleChoiceVideoActivity.this, "level");
                isVip = SpUtilsHelper.getBoolean(MultipleChoiceVideoActivity.this, "MultipleChoiceVip" + level);
                if (isVip) {
                    linerBuy.setVisibility(View.GONE);
                } else {
                    goPay.setText("立即购买");
                    linerBuy.setVisibility(View.VISIBLE);
                }
                // The reload rebuilds all pages, the adapter and the tab strip.
                initData();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed, cancelled and dropped so that none outlives the activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (evaluationDialog != null) {
            evaluationDialog.dismiss();
            evaluationDialog.cancel();
            evaluationDialog = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }

    }

}
