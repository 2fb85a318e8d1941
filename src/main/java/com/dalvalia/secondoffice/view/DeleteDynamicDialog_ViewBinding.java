/*
 * Connects the delete control of a DeleteDynamicDialog to its onViewClicked method and can later
 * undo that link. The constructor finds R.id.delete under the given root view and installs a
 * debouncing click listener. unbind clears the listener and both references, and it can succeed
 * only once.
 */
package com.dalvalia.secondoffice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class DeleteDynamicDialog_ViewBinding implements Unbinder {

    private DeleteDynamicDialog target;

    private View deleteView;

    public DeleteDynamicDialog_ViewBinding(DeleteDynamicDialog target) {
        // Searches from the dialog's decor view, so the layout must already be in the window for
        // the required lookup to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public DeleteDynamicDialog_ViewBinding(final DeleteDynamicDialog target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call sets target to null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        deleteView.setOnClickListener(null);
        this.deleteView = null;
    }

}
