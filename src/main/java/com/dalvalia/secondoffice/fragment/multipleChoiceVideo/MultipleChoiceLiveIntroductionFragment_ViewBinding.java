/*
 * Looks up eleven views by id in the inflated introduction layout and assigns them to the
 * fragment's fields, then nulls those same fields on unbind. It is created through
 * ButterKnife.bind in the fragment's initView and released from its onDestroyView.
 */
package com.dalvalia.secondoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MultipleChoiceLiveIntroductionFragment_ViewBinding implements Unbinder {
  private MultipleChoiceLiveIntroductionFragment target;

  public MultipleChoiceLiveIntroductionFragment_ViewBinding(
      MultipleChoiceLiveIntroductionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted field name appears in that error message.
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.introductionCover = Utils.findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'", ImageView.class);
    target.linerMultiple = Utils.findRequiredViewAsType(source, R.id.liner_multiple, "field 'linerMultiple'", LinearLayout.class);
    target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
    target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
    target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
    target.introductionBottom3 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceLiveIntroductionFragment target = this.target;
    // Guards against a repeated unbind: target is cleared before the fields, so a second call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the eleven fields set in the constructor, so bind and unbind stay symmetric; a
    // view field added to one list must also be added to the other.
    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.introductionCover = null;
    target.linerMultiple = null;
    target.introductionBottom = null;
    target.introductionBottom1 = null;
    target.introductionBottom2 = null;
    target.introductionBottom3 = null;
    target.validity = null;
  }
}
