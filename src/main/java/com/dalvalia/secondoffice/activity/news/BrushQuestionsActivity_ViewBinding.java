/*
 * Attaches the two click listeners that route taps on rlBack and ivStudyVideo to
 * BrushQuestionsActivity.onViewClicked, and removes them again in unbind.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class BrushQuestionsActivity_ViewBinding implements Unbinder {
    private BrushQuestionsActivity target;
    private View view7f0a0343;
    private View view7f0a0224;

    public BrushQuestionsActivity_ViewBinding(BrushQuestionsActivity target) {
        // Searches from the decor view, so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public BrushQuestionsActivity_ViewBinding(final BrushQuestionsActivity target, View source) {
        this.target = target;
        View view;
        // A missing id throws here with a message naming onViewClicked, so both ids must exist in
        // the bound layout.
        view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
        view7f0a0343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivStudyVideo, "method 'onViewClicked'");
        view7f0a0224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BrushQuestionsActivity target = this.target;
        // Throws on a second call because target is nulled just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing each listener drops the reference it holds to the activity through the captured
        // target.
        view7f0a0343.setOnClickListener(null);
        view7f0a0343 = null;
        view7f0a0224.setOnClickListener(null);
        view7f0a0224 = null;
    }
}
