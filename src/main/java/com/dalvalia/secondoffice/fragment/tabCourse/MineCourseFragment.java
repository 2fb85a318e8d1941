/*
 * Shows the logged-in user's purchased courses and holds two helpers the course tab shares.
 * softwareMap turns a saved level into request parameters, and openCourse routes a product type to
 * its screen. onResume uses the saved login flag to choose between loading the list and showing a
 * login prompt. The empty view's button then opens the login dialog or posts a GoLook event. The
 * request callbacks write into the views and adapter that initView creates, so initView must run
 * before onResume.
 */
package com.dalvalia.secondoffice.fragment.tabCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.secondoffice.activity.news.CourseTotalActivity;
import com.dalvalia.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.dalvalia.secondoffice.activity.news.SystemClassActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.GoLook;
import com.dalvalia.secondoffice.model.MineCourse;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的课程 (course tab page 0): the courses the account bought. Logged out, the empty state offers
 * the login; with no course, it sends the user to the public lessons (GoLook → page 3).
 */
public class MineCourseFragment extends BaseFragment {
    private RecyclerView recycleView;
    private View noData;
    private TextView noDataDesc;
    private TextView noDataGo;
    /**
     * Created with the view, then dismissed and dropped in onDestroyView.
     */
    private LoginDialogNew loginDialog;
    /**
     * Same instance the adapter draws from; cleared and refilled in place.
     */
    private List<MineCourse> dataList = new ArrayList<>();
    private CommonRecyAdapter<MineCourse> adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_course, container, false);
        recycleView = view.findViewById(R.id.recycle_list);
        noData = view.findViewById(R.id.no_data);
        noDataDesc = view.findViewById(R.id.no_data_desc);
        noDataGo = view.findViewById(R.id.no_data_go);
        ((ImageView) view.findViewById(R.id.no_data_image)).setImageResource(R.mipmap.no_mine_course);
        loginDialog = new LoginDialogNew(getActivity());
        // One button serves both empty states. The login flag is checked when clicked, not
        // inferred from the text shown: logged in posts GoLook(true), logged out opens the login
        // dialog.
        noDataGo.setOnClickListener(v -> {
            if (SpUtilsHelper.getBoolean(getActivity(), "Loginstate")) {
                EventBus.getDefault().post(new GoLook(true));
            } else {
                UserUtils.showLoginDialogNew(loginDialog, getActivity());
            }
        });
        adapter = new CommonRecyAdapter<MineCourse>(getActivity(), dataList, R.layout.item_mine_course) {
            @Override
            protected ComViewHolder setComViewHolder(View v, int viewType) {
                return new ComViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MineCourse bean) {
                GlideUtils.into(getActivity(), bean.getCover(), holder.itemView.findViewById(R.id.item_cover));
                ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(bean.getName());
            }
        };
        // Routes through the shared openCourse using the tapped course's type.
        adapter.setOnItemClickListener((position, v) -> openCourse(this, dataList.get(position).getType()));
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a login or a purchase shows on return.
        if (SpUtilsHelper.getBoolean(getActivity(), "Loginstate")) {
            getMineCourse();
        } else {
            showEmpty("登录后查看我的课程", "立即登录");
        }
    }

    /**
     * 获取我的课程
     */
    private void getMineCourse() {
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.PRODUCT_URL)
                .getMineCourse(softwareMap(SpUtilsHelper.getInt(getActivity(), "level")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MineCourse>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MineCourse>> response) {
                        dataList.clear();
                        // Null data is treated as having no courses.
                        if (response.getData() != null) {
                            dataList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (dataList.isEmpty()) {
                            showEmpty("暂无课程", "去看看公开课");
                        } else {
                            // Both views are set here because an earlier empty state may have
                            // hidden the list.
                            recycleView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        // A server error code reads as having no courses.
                        showEmpty("暂无课程", "去看看公开课");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A network failure shows the observer's message in place of the no-course
                        // text, with the same public-lesson button.
                        showEmpty(errorMsg, "去看看公开课");
                    }
                });
    }

    /**
     * Hides the list and sets the empty view's description and button text. The button's action is
     * decided at click time, not here.
     */
    private void showEmpty(String desc, String go) {
        recycleView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataDesc.setText(desc);
        noDataGo.setText(go);
    }

    /**
     * applyType 4 and the level's softwareType (12→1, 8→2, 5→3, 6→4), as the other course requests.
     */
    static HashMap<String, String> softwareMap(int level) {
        // For example, level 12 gives applyType=4 and softwareType=1, while level 7 matches no
        // branch and gives only applyType=4.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        if (level == 12) {
            map.put("softwareType", "1");
        } else if (level == 8) {
            map.put("softwareType", "2");
        } else if (level == 5) {
            map.put("softwareType", "3");
        } else if (level == 6) {
            map.put("softwareType", "4");
        }
        return map;
    }

    /**
     * Opens a course by its product type, as the home tab's sale entry does: 1, 3, 4, 5 the video
     * course, 2 the choice-question videos, 6 the system class, 9 the brush class, 7 and 8 (question
     * banks) nothing, any other the live course.
     */
    static void openCourse(BaseFragment fragment, int type) {
        // The bundle gets extras only in branches that need them; type 6 opens its activity
        // without one.
        Bundle bundle = new Bundle();
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
                // Types 1, 3, 4 and 5 share one activity, which receives the type itself as the
                // "type" extra.
                bundle.putInt("type", type);
                fragment.goToActivity(BaseVideoCourseActivity.class, bundle);
                break;
            case 2:
                bundle.putString("title", "选择题考点视频");
                fragment.goToActivity(MultipleChoiceVideoActivity.class, bundle);
                break;
            case 6:
                fragment.goToActivity(SystemClassActivity.class);
                break;
            case 7:
            case 8:
                break;
            case 9:
                bundle.putInt("typeCourse", 2);
                fragment.goToActivity(CourseTotalActivity.class, bundle);
                break;
            // Any unlisted type lands here, for example type 10 or 0, and opens
            // CourseTotalActivity with typeCourse 1.
            default:
                bundle.putInt("typeCourse", 1);
                fragment.goToActivity(CourseTotalActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeat call do nothing, because the field is dropped after
        // dismissing.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
