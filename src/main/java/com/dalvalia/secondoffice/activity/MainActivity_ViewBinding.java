/*
 * Attaches MainActivity's views: each view is looked up by id in a source view (by default the
 * window's decor view) and cast into the activity's field. Each of the four radio buttons also
 * gets a debouncing click listener that forwards to onViewClicked. The button views are kept so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View rb1View;
    private View rb2View;
    private View rb3View;
    private View rb5View;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is missing from the layout, and the description string
     * names the field and method in that error.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
        target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
        rb1View = view;
        // DebouncingOnClickListener passes on a click only if another click is not already being
        // handled, so rapid double taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
        target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
        rb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onViewClicked'");
        target.rb3 = Utils.castView(view, R.id.rb_3, "field 'rb3'", RadioButton.class);
        rb3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onViewClicked'");
        target.rb5 = Utils.castView(view, R.id.rb_5, "field 'rb5'", RadioButton.class);
        rb5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rb5 = null;
        target.fragment = null;
        target.news = null;

        rb1View.setOnClickListener(null);
        rb1View = null;
        rb2View.setOnClickListener(null);
        rb2View = null;
        rb3View.setOnClickListener(null);
        rb3View = null;
        rb5View.setOnClickListener(null);
        rb5View = null;
    }
}
