/*
 * Connects ComprehensiveDetailsActivity to its layout. The constructor looks up the title and
 * cTitle views and routes clicks on back, tag, folder and video to onViewClicked through
 * debouncing listeners. It keeps those four views so unbind can detach their listeners; unbind
 * also clears the view fields and may run only once.
 */
package com.dalvalia.secondoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ComprehensiveDetailsActivity_ViewBinding implements Unbinder {
  private ComprehensiveDetailsActivity target;

  private View viewBack;

  private View viewTag;

  private View viewFolder;

  private View viewVideo;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ComprehensiveDetailsActivity_ViewBinding(ComprehensiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComprehensiveDetailsActivity_ViewBinding(final ComprehensiveDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name in the message if the id is absent or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers at most one
    // navigation or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag, "method 'onViewClicked'");
    viewTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.folder, "method 'onViewClicked'");
    viewFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComprehensiveDetailsActivity target = this.target;
    // target is nulled below, so a second call throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTag.setOnClickListener(null);
    viewTag = null;
    viewFolder.setOnClickListener(null);
    viewFolder = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
  }
}
