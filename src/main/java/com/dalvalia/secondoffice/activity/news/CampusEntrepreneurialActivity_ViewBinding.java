/*
 * Binds CampusEntrepreneurialActivity's campusEwm image field and routes clicks on copy_wechat_num
 * to its no-argument onViewClicked; unbind undoes both.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class CampusEntrepreneurialActivity_ViewBinding implements Unbinder {
    private CampusEntrepreneurialActivity target;
    private View view7f0a00ce;

    public CampusEntrepreneurialActivity_ViewBinding(CampusEntrepreneurialActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CampusEntrepreneurialActivity_ViewBinding(final CampusEntrepreneurialActivity target, View source) {
        this.target = target;
        // Throws if campus_ewm is missing or is not an ImageView.
        target.campusEwm = Utils.findRequiredViewAsType(source,R.id.campus_ewm,"field 'campusEwm'",ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.copy_wechat_num, "method 'onViewClicked'");
        view7f0a00ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CampusEntrepreneurialActivity target = this.target;
        // A second unbind throws, since target is cleared just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.campusEwm = null;
        // Removing the listener frees the activity reference it holds through the captured target.
        view7f0a00ce.setOnClickListener(null);
        view7f0a00ce = null;
    }
}
