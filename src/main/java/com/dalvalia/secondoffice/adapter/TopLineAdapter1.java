/*
 * Shows the same one-line buyer banner as TopLineAdapter, with its newLine and LineHolder, but
 * over RecommendCourse buyers.
 */
package com.dalvalia.secondoffice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvalia.secondoffice.model.RecommendCourse;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 推荐课程的购买动态: one line per recent buyer. The banner is typed Banner<Object, TopLineAdapter1>
 * in MainFragment1, so the data type is Object.
 */
public class TopLineAdapter1 extends BannerAdapter<Object, TopLineAdapter.LineHolder> {
    private final Context context;

    @SuppressWarnings("unchecked")
    public TopLineAdapter1(List<RecommendCourse.UserPurchaseInfoBean> datas, Context context) {
        // The raw List cast lets the typed list pass as List<Object>. onBindView casts each item
        // back, so any element of another type would throw ClassCastException there.
        super((List) datas);
        this.context = context;
    }

    @Override
    public TopLineAdapter.LineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineAdapter.LineHolder(TopLineAdapter.newLine(context));
    }

    @Override
    public void onBindView(TopLineAdapter.LineHolder holder, Object data, int position, int size) {
        holder.textView.setText(((RecommendCourse.UserPurchaseInfoBean) data).getUserName() + " 刚刚购买了该课程");
    }
}
