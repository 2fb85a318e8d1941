/*
 * Binding helper that wires LoginDialogNew's views. It looks up the agreement image into
 * target.imageAgree and attaches a debouncing click listener to six views, each forwarding the
 * click to target.onViewClicked. Every clicked view is kept in a field so that unbind can detach
 * its listener. unbind may run only once: a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.dalvalia.secondoffice.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class LoginDialogNew_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is what marks the bindings as released.
     */
    private LoginDialogNew target;

    /**
     * References to the six clicked views, held only so that unbind can remove their listeners.
     */
    private View view7f0a0524;
    private View view7f0a0084;
    private View view7f0a0305;
    private View view7f0a030d;
    private View view7f0a0508;
    private View view7f0a0339;

    public LoginDialogNew_ViewBinding(LoginDialogNew target) {
        // Uses the dialog window's decor view as the root for lookups, so the window and its
        // content must exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginDialogNew_ViewBinding(final LoginDialogNew target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception naming the field or method if the id is
        // missing from source.
        target.imageAgree = Utils.findRequiredViewAsType(source, R.id.image_agree, "field 'imageAgree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.we_chat_login, "method 'onViewClicked'");
        view7f0a0524 = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0a0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_login, "method 'onViewClicked'");
        view7f0a0305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
        view7f0a030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
        view7f0a0508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_agree, "method 'onViewClicked'");
        view7f0a0339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginDialogNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released, so a repeated unbind fails at the check above.
        this.target = null;

        target.imageAgree = null;

        // Removing each listener drops the anonymous class that still references the dialog.
        view7f0a0524.setOnClickListener(null);
        view7f0a0524 = null;
        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
        view7f0a0305.setOnClickListener(null);
        view7f0a0305 = null;
        view7f0a030d.setOnClickListener(null);
        view7f0a030d = null;
        view7f0a0508.setOnClickListener(null);
        view7f0a0508 = null;
        view7f0a0339.setOnClickListener(null);
        view7f0a0339 = null;
    }
}
