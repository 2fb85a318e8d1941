/*
 * Wires an EditActivity to its layout. The two-argument constructor finds the required views under
 * the given root, stores two of them in the activity's fields, and attaches debouncing click
 * listeners. It keeps the clicked views so that unbind can detach them again. unbind may run only
 * once after construction; it clears the activity's fields and both listeners.
 */
package com.dalvalia.secondoffice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

/**
 * Binds the title and note views of EditActivity. back goes to onClick(), tv_save to
 * onClick(View).
 */
public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View backView;

  private View tvSaveView;

  public EditActivity_ViewBinding(EditActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etNote = null;

    backView.setOnClickListener(null);
    backView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
