/*
 * Connects the views of the MainFragment5 layout to the fragment's fields and sends clicks from
 * nineteen views to the fragment's single onViewClicked method. The constructor searches the given
 * root view by resource id, fills the matching fields on the fragment, and gives each clickable
 * view its own debouncing listener, keeping that view in a private field. unbind undoes all of
 * this: it nulls the fragment's fields, removes every listener and drops the stored views. The
 * constructor must run before unbind, and unbind works only once, because a null target is what
 * marks the bindings as cleared.
 */
package com.dalvalia.secondoffice.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment5_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it to null, and unbind uses
   * that null to detect a repeated call.
   */
  private MainFragment5 target;

  /**
   * Each View field from here down holds one clickable view found in the constructor, so that
   * unbind can later remove its listener and release it. A field is null only after unbind.
   */
  private View view7f0a0196;

  private View view7f0a0186;

  private View view7f0a0195;

  private View view7f0a0190;

  private View view7f0a0184;

  private View view7f0a017f;

  private View view7f0a0194;

  private View view7f0a0185;

  private View view7f0a018b;

  private View view7f0a018a;

  private View view7f0a0193;

  private View view7f0a0192;

  private View view7f0a0181;

  private View view7f0a0191;

  private View view7f0a018e;

  private View view7f0a0188;

  private View view7f0a0182;

  private View view7f0a0199;

  private View view7f0a0180;

  /**
   * source is the root view to search, and target must already exist with its bound fields
   * declared. A lookup that finds no view with the given id, or finds one of the wrong class,
   * fails here rather than later, and the quoted field or method name appears in the error
   * message.
   */
  public MainFragment5_ViewBinding(final MainFragment5 target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so that the same object can be stored in a
    // field and also given a listener.
    View view;
    target.fragment5Head = Utils.findRequiredViewAsType(source, R.id.fragment5_head, "field 'fragment5Head'", CircleImageView.class);
    target.fragment5Name = Utils.findRequiredViewAsType(source, R.id.fragment5_name, "field 'fragment5Name'", TextView.class);
    target.fragment5Desc = Utils.findRequiredViewAsType(source, R.id.fragment5_desc, "field 'fragment5Desc'", TextView.class);
    target.fragment5NotebookNum = Utils.findRequiredViewAsType(source, R.id.fragment5_notebook_num, "field 'fragment5NotebookNum'", TextView.class);
    target.fragment5ErrorNum = Utils.findRequiredViewAsType(source, R.id.fragment5_error_num, "field 'fragment5ErrorNum'", TextView.class);
    target.fragment5CollectNum = Utils.findRequiredViewAsType(source, R.id.fragment5_collect_num, "field 'fragment5CollectNum'", TextView.class);
    // The study group view is both a field and a click source. It is found untyped first, then
    // cast for the fragment field, and the same untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.fragment5_study_group, "field 'fragment5StudyGroup' and method 'onViewClicked'");
    target.fragment5StudyGroup = Utils.castView(view, R.id.fragment5_study_group, "field 'fragment5StudyGroup'", TextView.class);
    view7f0a0196 = view;
    // The debouncing listener drops clicks that come in quick succession and passes the clicked
    // view on. Because all nineteen views share one handler, onViewClicked must tell them apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View lookup with no cast, since this field needs no particular widget type.
    target.fragment5StudyLine = Utils.findRequiredView(source, R.id.fragment5_study_line, "field 'fragment5StudyLine'");
    target.linerCheck = Utils.findRequiredViewAsType(source, R.id.liner_check, "field 'linerCheck'", LinearLayout.class);
    // From here on each view is only a click source with no fragment field, so the lookup message
    // names just the method. Each view gets its own listener instance, and every instance calls
    // the same handler.
    view = Utils.findRequiredView(source, R.id.fragment5_customer, "method 'onViewClicked'");
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_set, "method 'onViewClicked'");
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_order, "method 'onViewClicked'");
    view7f0a0190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_coupons, "method 'onViewClicked'");
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_activation_code, "method 'onViewClicked'");
    view7f0a017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_recommend, "method 'onViewClicked'");
    view7f0a0194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_course_switch, "method 'onViewClicked'");
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_give_praise, "method 'onViewClicked'");
    view7f0a018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_exam_outline, "method 'onViewClicked'");
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_query_results, "method 'onViewClicked'");
    view7f0a0193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_query_certificate, "method 'onViewClicked'");
    view7f0a0192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_certificate_direct_mail, "method 'onViewClicked'");
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_performance_analysis_report, "method 'onViewClicked'");
    view7f0a0191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_note, "method 'onViewClicked'");
    view7f0a018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_error, "method 'onViewClicked'");
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_collect, "method 'onViewClicked'");
    view7f0a0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id uses the fragment_ prefix instead of fragment5_, so any renaming of layout ids must
    // keep it in step with the layout.
    view = Utils.findRequiredView(source, R.id.fragment_liner_user, "method 'onViewClicked'");
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_campus_entrepreneurial, "method 'onViewClicked'");
    view7f0a0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every binding made by the constructor. The target is copied to a local and the field is
   * nulled first, so a second call finds null and throws IllegalStateException instead of touching
   * the views again. Nulling the fragment's fields lets it drop views that belong to a destroyed
   * layout.
   */
  @Override
  public void unbind() {
    MainFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment5Head = null;
    target.fragment5Name = null;
    target.fragment5Desc = null;
    target.fragment5NotebookNum = null;
    target.fragment5ErrorNum = null;
    target.fragment5CollectNum = null;
    target.fragment5StudyGroup = null;
    target.fragment5StudyLine = null;
    target.linerCheck = null;

    // Each listener is removed before its stored reference is dropped, because the anonymous
    // listener holds the fragment and the view could otherwise keep it reachable. The order of
    // these pairs does not matter, but every view stored in the constructor must be handled here.
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
    view7f0a0190.setOnClickListener(null);
    view7f0a0190 = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a017f.setOnClickListener(null);
    view7f0a017f = null;
    view7f0a0194.setOnClickListener(null);
    view7f0a0194 = null;
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a018b.setOnClickListener(null);
    view7f0a018b = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    view7f0a0192.setOnClickListener(null);
    view7f0a0192 = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a0191.setOnClickListener(null);
    view7f0a0191 = null;
    view7f0a018e.setOnClickListener(null);
    view7f0a018e = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
  }
}
