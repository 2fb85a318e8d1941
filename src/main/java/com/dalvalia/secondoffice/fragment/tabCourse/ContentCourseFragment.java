/*
 * Lists the course products for the user's saved level and passes a tapped product's type to
 * MineCourseFragment.openCourse. initView builds the adapter over dataList and then starts one
 * request through the product base URL with the level's softwareMap. The result replaces dataList
 * on the main thread and switches between the list and the empty view. The request runs only when
 * the view is created, not on resume.
 */
package com.dalvalia.secondoffice.fragment.tabCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.SpecialBean;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 教学分类 (course tab page 1): the level's course products; a tap opens the course.
 */
public class ContentCourseFragment extends BaseFragment {
    private RecyclerView recycleView;
    private View noData;
    /**
     * Same instance the adapter reads; it is cleared and refilled in place, never replaced.
     */
    private List<SpecialBean> dataList = new ArrayList<>();
    private CommonRecyAdapter<SpecialBean> adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_course, container, false);
        recycleView = view.findViewById(R.id.recycle_list);
        noData = view.findViewById(R.id.no_data);
        adapter = new CommonRecyAdapter<SpecialBean>(getActivity(), dataList, R.layout.item_mine_course) {
            @Override
            protected ComViewHolder setComViewHolder(View v, int viewType) {
                return new ComViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SpecialBean bean) {
                GlideUtils.into(getActivity(), bean.getCover(), holder.itemView.findViewById(R.id.item_cover));
                ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(bean.getName());
            }
        };
        // The position indexes dataList directly. For example, a product of type 9 opens
        // CourseTotalActivity with typeCourse 2.
        adapter.setOnItemClickListener((position, v) -> MineCourseFragment.openCourse(this, dataList.get(position).getType()));
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        // Started after the adapter exists, so onSuccess can notify it.
        getSpecialBean();
        return view;
    }

    /**
     * 获得专项分类列表
     */
    private void getSpecialBean() {
        // The saved level picks softwareType. For example, level 8 sends applyType 4 and
        // softwareType 2, and a level with no mapping sends applyType alone.
        BaseRequest.getInstance(getActivity()).getApiService(NewUrl.PRODUCT_URL)
                .getSpecialBean(MineCourseFragment.softwareMap(SpUtilsHelper.getInt(getActivity(), "level")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SpecialBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<SpecialBean>> response) {
                        dataList.clear();
                        // A null data field is treated as an empty list, not as an error.
                        if (response.getData() != null) {
                            dataList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        showEmpty(dataList.isEmpty());
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        // Server error codes and network failures both show the empty view; any
                        // earlier items stay in dataList but the list is hidden.
                        showEmpty(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showEmpty(true);
                    }
                });
    }

    /**
     * After each call exactly one of the list and the empty view is visible.
     */
    private void showEmpty(boolean empty) {
        recycleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
