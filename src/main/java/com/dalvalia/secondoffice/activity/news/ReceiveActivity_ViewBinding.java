/*
 * Binds ReceiveActivity's title and recycleView fields to views found under a root view and routes
 * clicks on the back view to onViewClicked; unbind reverses both.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class ReceiveActivity_ViewBinding implements Unbinder {
    private ReceiveActivity target;

    private View view7f0a0084;

    /**
     * Uses the activity window's decor view as the root for the lookups.
     */
    public ReceiveActivity_ViewBinding(ReceiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is absent or
        // the view has another type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // Kept so unbind can detach the click listener later.
        view7f0a0084 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recycleView = null;

        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
    }
}
