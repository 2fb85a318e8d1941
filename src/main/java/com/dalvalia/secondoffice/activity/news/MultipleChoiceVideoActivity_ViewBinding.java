/*
 * Binds MultipleChoiceVideoActivity's views by id into its fields and sends clicks on five views
 * to onViewClicked through debouncing listeners. The constructor does all the lookups. It keeps
 * the clickable views in fields so unbind can detach their listeners and clear every view field on
 * the activity. Binding and unbinding must come in pairs, because a second unbind throws.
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

public class MultipleChoiceVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings were already
     * released.
     */
    private MultipleChoiceVideoActivity target;

    /**
     * These clickable views are kept only so unbind can remove their click listeners.
     */
    private View view7f0a0084;
    private View view7f0a00c6;
    private View view7f0a0072;
    private View view7f0a011b;
    private View view7f0a01a4;

    /**
     * Binds against the activity window's decor view, so the content view must already be set.
     */
    public MultipleChoiceVideoActivity_ViewBinding(MultipleChoiceVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MultipleChoiceVideoActivity_ViewBinding(final MultipleChoiceVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails, naming the quoted field, if the id is missing or the view
        // has a different type.
        target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
        target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
        target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
        // go_pay is both a field and a click target. It is looked up once, cast to TextView, and
        // also stored for unbinding.
        view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
        target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
        view7f0a01a4 = view;
        // The debouncing listener filters out quick repeat taps before forwarding the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
        target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
        // back, consult, edit_evaluation and add_study_group are click targets only and have no
        // field on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0a0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
        view7f0a00c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
        view7f0a011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        MultipleChoiceVideoActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be released even if the activity
        // object lingers.
        target.vpTwo = null;
        target.titleIndicator = null;
        target.topImage = null;
        target.title = null;
        target.linerLimitOffers = null;
        target.goPay = null;
        target.linerBuy = null;
        target.linerEditEvaluation = null;

        // Each listener is removed before its view is dropped, because the listener holds a
        // reference to the activity.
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
