/*
 * Lists past exam questions of one category in a two-column grid. The category comes from the
 * intent extra "type", with codes 1–8. initview reads the type and sets the header, initAdapter
 * wires up the grid and the click rules, and initData fetches the items, flattens the server's map
 * of lists into datalist and refreshes the adapter. datalist is the one list shared by the adapter
 * and the click handlers. A click needs the "Loginstate" flag: the first two items then open
 * ZjlxdetailActivity, later items also need getVip2, and otherwise a dialog points to a course
 * screen.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.ExamVideoMode;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.CustomDialog;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZjlxListActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.recy_zjlx_list)
    RecyclerView recyZjlxList;
    private CommonRecyAdapter commonRecyAdapter;
    /**
     * The adapter holds this same list, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ExamVideoMode> datalist = new ArrayList<>();
    private CustomDialog cusDialog;
    private LoginDialogNew dialog;
    /**
     * Category code from the intent extras, left at 0 when there are no extras. It picks both the
     * header title and every row's subtitle.
     */
    private int type;
    private String title_tt;
    private int mSize = 10;//每页显示的数量
    private int mPage = 1; //第几页，默认是第一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullScreen(ZjlxListActivity.this);
        setContentView(R.layout.activity_zjlxlist);
        ButterKnife.bind(this);
        initview();
        initAdapter();
        initData();
    }

    private void initData() {
        // The loading view is hidden again in each of the three callbacks: success, code error and
        // failure.
        showLoading("");

        String level;

        // Maps the stored "level" preference to the request's level argument: 12 sends "1", and
        // any other value sends "3".
        if (SpUtilsHelper.getInt(this, "level") == 12) {
            level = "1";
        } else {
            level = "3";
        }

        // Requests operation questions with a fixed first argument of 4, the level above and the
        // category as a string. The work runs on the io scheduler and results arrive on the main
        // thread.
        BaseRequest.getInstance(this).getApiService(NewUrl.EXAM)
                .getExamOperation(4, level, String.valueOf(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, List<ExamVideoMode>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<ExamVideoMode>>> response) {

                        hideLoading();
                        // A null payload leaves the list already on screen unchanged.
                        if (response.getData() != null) {
                            Iterator<Map.Entry<String, List<ExamVideoMode>>> entries = response.getData().entrySet().iterator();

                            // The list is cleared only once a non-null payload has arrived, so a
                            // reload replaces items rather than appending them.
                            datalist.clear();

                            // Concatenates every group of the map in the map's iteration order.
                            // For example, {"a": [x, y], "b": [z]} iterated in that order gives
                            // [x, y, z].
                            while (entries.hasNext()) {
                                Map.Entry<String, List<ExamVideoMode>> next = entries.next();
                                List<ExamVideoMode> value = next.getValue();
                                datalist.addAll(value);
                            }


                            commonRecyAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }


    private void initview() {
        dialog = new LoginDialogNew(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        // getTitleName returns an empty string for a code outside 1–8, which leaves the header
        // blank.
        titleText.setText(getTitleName(type));


    }


    private void initAdapter() {
        (commonRecyAdapter = new CommonRecyAdapter<ExamVideoMode>(this, datalist, R.layout.item_zjlx_list) {

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ExamVideoMode item) {
                super.onBindItem(holder, position, item);

                // The cast holds because setComViewHolder below creates a TitleHolder for every
                // row.
                TitleHolder titleHolder = (TitleHolder) holder;

                // Numbering is one-based. Position 0 with type 3 shows "历年真题(1)", a line break,
                // then "文字处理".
                int index = position + 1;

                if (type == 1) {
                    title_tt = "历年真题(" + index + ")\nwindows基本操作";
                } else if (type == 2) {
                    title_tt = "历年真题(" + index + ")\n上网题";
                } else if (type == 3) {
                    title_tt = "历年真题(" + index + ")\n文字处理";
                } else if (type == 4) {
                    title_tt = "历年真题(" + index + ")\n电子表格";
                } else if (type == 5) {
                    title_tt = "历年真题(" + index + ")\n演示文稿";
                } else if (type == 6) {
                    title_tt = "历年真题(" + index + ")\n程序填空";
                } else if (type == 7) {
                    title_tt = "历年真题(" + index + ")\n程序修改题";
                } else if (type == 8) {
                    title_tt = "历年真题(" + index + ")\n程序设计题";
                }

                titleHolder.tvtitle.setText(title_tt);
            }

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new TitleHolder(itemView);
            }
        }).setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Login state is read from preferences at click time, so a login done through the
                // dialog counts on the next tap without a reload.
                if (SpUtilsHelper.getBoolean(ZjlxListActivity.this, "Loginstate")) {

                    // the first two items are open to every logged-in user
                    if (position < 2) {
                        Bundle bundle = new Bundle();
                        // Passes the item's id, video URL and a header. The header uses the item's
                        // own type, so position 1 holding a type-4 item gives "综合题(2)电子表格".
                        bundle.putInt("id", datalist.get(position).getId());
                        bundle.putString("url", datalist.get(position).getVideoUrl());
                        bundle.putString("toptext", "综合题(" + (position + 1) + ")" + getTitleName(datalist.get(position).getType()));
                        goToActivity(ZjlxdetailActivity.class, bundle);

                    } else {
                        // Items from the third one onward need the extra VIP check.
                        isCanOpenCHT(position);
                    }
                } else {
                    UserUtils.showLoginDialogNew(dialog, ZjlxListActivity.this);
                }
            }
        });
        // Two cells per row, so positions 0 and 1 make up the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyZjlxList.setLayoutManager(gridLayoutManager);
        recyZjlxList.setAdapter(commonRecyAdapter);
    }


    private void isCanOpenCHT(int position) {

        // Uses getVip2, which is a separate check from the getVip used on the detail screen.
        if (SpUtilsHelper.getVip2(this)) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", datalist.get(position).getId());
            bundle.putString("url", datalist.get(position).getVideoUrl());
            bundle.putString("toptext", "综合题(" + (position + 1) + ")" + getTitleName(datalist.get(position).getType()));
            goToActivity(ZjlxdetailActivity.class, bundle);
        } else {
            showIsVIPDialog();
        }


    }

    /**
     * Builds a prompt whose text depends on the "level" preference. Level 12 formats vip_desc with
     * 25, and any other level formats vip_desc2 with 10.
     */
    public void showIsVIPDialog() {

        int num_can;
        if (SpUtilsHelper.getInt(this, "level") == 12) {
            num_can = 25;
        } else {
            num_can = 10;
        }

        String des;
        if (SpUtilsHelper.getInt(this, "level") == 12) {
            des = getString(R.string.vip_desc, num_can);
        } else {
            des = getString(R.string.vip_desc2, num_can);

        }

        // The left button only closes the dialog. The right button opens another screen and also
        // finishes this list.
        cusDialog = new CustomDialog(this, des, "取消", "了解详情", true);
        cusDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                cusDialog.dismiss();

            }

            @Override
            public void onRightButton() {
                // Levels other than 12 go to ComputerQuestionActivity, while level 12 opens
                // BaseVideoCourseActivity with type 1.
                if (SpUtilsHelper.getInt(ZjlxListActivity.this, "level") != 12) {
                    goToActivity(ComputerQuestionActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    goToActivity(BaseVideoCourseActivity.class, bundle);
                }
                cusDialog.dismiss();
                finishThis();
            }
        });
        cusDialog.show();

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishThis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed, cancelled and released so no dialog window outlives the
        // activity.
        if (cusDialog != null) {
            cusDialog.dismiss();
            cusDialog.cancel();
            cusDialog = null;
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }


    /**
     * Row holder that looks up the title TextView once for each inflated row.
     */
    private class TitleHolder extends ComViewHolder {

        private TextView tvtitle;

        private TitleHolder(View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tv_title_zjlx);
        }
    }

    /**
     * Maps category codes 1–8 to their display names, and any other code to an empty string. Used
     * for the header and for the detail screen's header text.
     */
    private String getTitleName(int type) {
        switch (type) {
            case 1:
                return "windows基本操作";
            case 2:
                return "上网题";
            case 3:
                return "文字处理";
            case 4:
                return "电子表格";
            case 5:
                return "演示文稿";
            case 6:
                return "程序填空";
            case 7:
                return "程序修改题";
            case 8:
                return "程序设计题";
            default:
                return "";
        }
    }

}
