/*
 * Binds the three item views of a VideoCourseFragment.ViewHolder by id when constructed and clears
 * them in unbind, so the holder's fields are non-null only between those two calls.
 */
package com.dalvalia.secondoffice.fragment.tabCourse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.view.OvalImageView;

public class VideoCourseFragment$ViewHolder_ViewBinding implements Unbinder {
    private VideoCourseFragment.ViewHolder target;

    public VideoCourseFragment$ViewHolder_ViewBinding(VideoCourseFragment.ViewHolder target, View source) {
        this.target = target;

        target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", OvalImageView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        // Each lookup throws if the id is missing from the item layout or the view has a different
        // type, so a layout change fails here rather than later in onBindItem.
        target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoCourseFragment.ViewHolder target = this.target;
        // A second unbind fails fast here; target is cleared before the fields so this binding
        // cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemCover = null;
        target.itemTitle = null;
        target.itemNum = null;
    }
}
