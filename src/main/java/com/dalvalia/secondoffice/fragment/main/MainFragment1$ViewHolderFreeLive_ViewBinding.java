/*
 * Connects a ViewHolderFreeLive to its item view. The constructor finds seven views by id and
 * stores each one in the matching holder field, and unbind later sets those fields back to null
 * and drops the holder. The binding keeps one holder until unbind runs, and it can be unbound only
 * once.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MainFragment1$ViewHolderFreeLive_ViewBinding implements Unbinder {
  private MainFragment1.ViewHolderFreeLive target;

  public MainFragment1$ViewHolderFreeLive_ViewBinding(MainFragment1.ViewHolderFreeLive target,
      View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view has a different type. The
    // quoted text names the field in that error message.
    target.itemState = Utils.findRequiredViewAsType(source, R.id.tvFun1, "field 'itemState'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.tvFun2, "field 'itemTime'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tvFun3, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.tvFun4, "field 'itemNum'", TextView.class);
    target.itemOrder = Utils.findRequiredViewAsType(source, R.id.tvFun5, "field 'itemOrder'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.ivFun, "field 'itemImage'", ImageView.class);
    target.clickLive = Utils.findRequiredViewAsType(source, R.id.click_live, "field 'clickLive'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment1.ViewHolderFreeLive target = this.target;
    // target is set to null by the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemState = null;
    target.itemTime = null;
    target.itemTitle = null;
    target.itemNum = null;
    target.itemOrder = null;
    target.itemImage = null;
    target.clickLive = null;
  }
}
