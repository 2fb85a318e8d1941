/*
 * Looks up the two option TextViews of SexDialog by id and assigns them to its fields. unbind
 * nulls both fields and may be called only once.
 */
package com.dalvalia.secondoffice.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class SexDialog_ViewBinding implements Unbinder {
    private SexDialog target;

    public SexDialog_ViewBinding(SexDialog target) {
        // This overload searches the window's decor view. SexDialog's call to
        // ButterKnife.bind(this, inflate) uses the two-argument constructor below instead, with
        // the inflated layout as the source.
        this(target, target.getWindow().getDecorView());
    }

    public SexDialog_ViewBinding(SexDialog target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at bind time, with the field name in the
        // message.
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
        target.tvWMan = Utils.findRequiredViewAsType(source, R.id.tvWMan, "field 'tvWMan'", TextView.class);
    }

    @Override
    public void unbind() {
        SexDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMan = null;
        target.tvWMan = null;
    }
}
