/*
 * Wires a BaseVideoCourseActivity to its layout. The constructor looks up thirteen views by id and
 * stores them in the activity's fields. It also attaches click listeners to five views, and all
 * five forward to the activity's single onViewClicked, which must tell them apart by the clicked
 * view's id. The five clickable views are kept in private fields so unbind can later detach
 * exactly those listeners. Binding must happen after the content view is set, because every lookup
 * is required, and unbind may run only once per instance.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseVideoCourseActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which uses null here to detect a second call.
     */
    private BaseVideoCourseActivity target;
    /**
     * Views that get listeners, remembered so unbind can clear them again; the field names are
     * kept as they stand.
     */
    private View view7f0a01a4;
    private View view7f0a0084;
    private View view7f0a00c6;
    private View view7f0a011b;
    private View view7f0a0072;

    public BaseVideoCourseActivity_ViewBinding(BaseVideoCourseActivity target) {
        // Uses the window's decor view as the search root so any view in the activity's layout can
        // be found; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseVideoCourseActivity_ViewBinding(final BaseVideoCourseActivity target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, if the id is absent or the view has
        // another type, so a layout change shows up at bind time rather than as a later null.
        target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
        target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
        target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
        target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
        // go_pay is both a field and a click target, so it is found once untyped, cast for the
        // field, and then reused for the listener.
        View view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
        target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
        view7f0a01a4 = view;
        // Each listener captures the final target and passes on the clicked view, and the
        // debouncing base suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
        target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0a0084 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
        view7f0a00c6 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
        view7f0a011b = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The untyped local view is reused here; only the view7f0a0072 field matters for unbind.
        view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
        view7f0a0072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseVideoCourseActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, since target is nulled just
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.vpTwo = null;
        target.titleIndicator = null;
        target.topImage = null;
        target.title = null;
        target.preferentialPrice = null;
        target.originalPrice = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSeconds = null;
        target.linerLimitOffers = null;
        target.goPay = null;
        target.linerBuy = null;
        target.linerEditEvaluation = null;

        // Removing each listener breaks the reference from the view back to the activity through
        // the captured target; this relies on the constructor having set all five fields.
        view7f0a01a4.setOnClickListener(null);
        view7f0a01a4 = null;
        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
        view7f0a00c6.setOnClickListener(null);
        view7f0a00c6 = null;
        view7f0a011b.setOnClickListener(null);
        view7f0a011b = null;
        view7f0a0072.setOnClickListener(null);
        view7f0a0072 = null;
    }
}
