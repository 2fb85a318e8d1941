/*
 * Binds VideoCourseFragment's banner, grid and refresh layout by id, and routes clicks from four
 * header views to its onViewClicked through debouncing listeners. Each clickable view is kept in
 * its own field so unbind can detach exactly that listener. unbind nulls the fragment's fields and
 * may run only once after construction.
 */
package com.dalvalia.secondoffice.fragment.tabCourse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalvalia.secondoffice.R;

public class VideoCourseFragment_ViewBinding implements Unbinder {
    private VideoCourseFragment target;

    /**
     * Each field keeps the view whose listener was set, so unbind can remove it.
     */
    private View view7f0a0315;
    private View view7f0a0314;
    private View view7f0a0283;
    private View view7f0a0275;

    public VideoCourseFragment_ViewBinding(VideoCourseFragment target, View source) {
        this.target = target;

        target.publicBanner = Utils.findRequiredViewAsType(source, R.id.public_banner, "field 'publicBanner'", Banner.class);
        target.recycleComputer = Utils.findRequiredViewAsType(source, R.id.recycle_computer, "field 'recycleComputer'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // One local variable is reused for all four lookups; findRequiredView throws if an id is
        // missing from the fragment layout.
        View view;
        view = Utils.findRequiredView(source, R.id.public_video_more, "method 'onViewClicked'");
        view7f0a0315 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_class_computer_more, "method 'onViewClicked'");
        view7f0a0314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.liner_word, "method 'onViewClicked'");
        view7f0a0283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.liner_excel, "method 'onViewClicked'");
        view7f0a0275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VideoCourseFragment target = this.target;
        // A second unbind throws rather than touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicBanner = null;
        target.recycleComputer = null;
        target.refresh = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the fragment.
        view7f0a0315.setOnClickListener(null);
        view7f0a0315 = null;
        view7f0a0314.setOnClickListener(null);
        view7f0a0314 = null;
        view7f0a0283.setOnClickListener(null);
        view7f0a0283 = null;
        view7f0a0275.setOnClickListener(null);
        view7f0a0275 = null;
    }
}
