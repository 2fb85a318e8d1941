/*
 * Connects a DoExerciseFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it directly into the fragment's fields. It
 * also attaches debouncing click listeners that pass the clicked view to the fragment's onClick.
 * Four views get listeners, and three of those are also fragment fields. unbind clears the fields,
 * detaches the listeners and may run once, after the constructor.
 */
package com.dalvalia.secondoffice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds the question, answer and note views of DoExerciseFragment. The note, computer-bank and
 * video views go to onClick.
 */
public class DoExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means unbind has already run.
   */
  private DoExerciseFragment target;

  /**
   * Views with listeners are kept so unbind can remove them. llAddNote has no fragment field, so
   * this is its only reference.
   */
  private View llAddNoteView;

  private View tvAddNoteView;

  private View tvClickView;

  private View videoPlayView;

  /**
   * A missing id or a view of the wrong type makes Utils throw, naming the field or method from
   * the description string, so a layout lacking any of these views cannot be bound.
   */
  public DoExerciseFragment_ViewBinding(final DoExerciseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    // When a view is both a field and a click target, it is found once, cast for the field, and
    // the same view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvAddNote, "field 'tvAddNote' and method 'onClick'");
    target.tvAddNote = Utils.castView(view, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
    tvAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the single onClick can tell the four sources apart by id.
        target.onClick(p0);
      }
    });
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.linerModel = Utils.findRequiredViewAsType(source, R.id.liner_model, "field 'linerModel'", LinearLayout.class);
    target.tvMyAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerDesc, "field 'tvMyAnswerDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onClick'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", RelativeLayout.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", LinearLayout.class);
    // Only a click target; nothing is assigned into the fragment for it.
    view = Utils.findRequiredView(source, R.id.llAddNote, "method 'onClick'");
    llAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoExerciseFragment target = this.target;
    // A second call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJixie = null;
    target.tvPratcise = null;
    target.tvCorrect = null;
    target.rlTishi = null;
    target.tvNote = null;
    target.tvAddNote = null;
    target.tvMyAnswer = null;
    target.tvAnswer = null;
    target.recyview = null;
    target.linerModel = null;
    target.tvMyAnswerDesc = null;
    target.tvClick = null;
    target.videoTitle = null;
    target.videoPlay = null;
    target.llAnswer = null;

    // Dropping the listeners removes their hold on the fragment through the captured target.
    llAddNoteView.setOnClickListener(null);
    llAddNoteView = null;
    tvAddNoteView.setOnClickListener(null);
    tvAddNoteView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
  }
}
