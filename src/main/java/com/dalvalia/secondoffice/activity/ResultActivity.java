/*
 * Shows the outcome of an exam. It reads the score and elapsed seconds from the launching intent,
 * saves an exam record together with the stored level, shows the score, and colours the screen by
 * whether the score reaches 60. Its buttons lead to SimulationTestActivity, TranscriptActivity,
 * ErrorAndCollectActivity, MultipleChoiceVideoActivity or ComputerQuestionActivity. Each of them
 * closes this screen after starting the next one.
 */
package com.dalvalia.secondoffice.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.activity.news.ErrorAndCollectActivity;
import com.dalvalia.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.dalvalia.secondoffice.activity.news.SimulationTestActivity;
import com.dalvalia.secondoffice.activity.news.TranscriptActivity;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.StatusBarUtil;

public class ResultActivity extends BaseActivity {

  @BindView(R.id.ksjgq)
  ImageView ksjgq;
  @BindView(R.id.tv_num)
  TextView tvNum;
  @BindView(R.id.tv_num_desc)
  TextView tvNumDesc;
  @BindView(R.id.ksjg)
  TextView ksjg;
  @BindView(R.id.rlTop)
  RelativeLayout rlTop;
  private int totalNum;
  private int errorNum = 0;
  private int scends = 0;
  private int level;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_result);
    StatusBarUtil.setTranslucentStatus(this);
    StatusBarUtil.setStatusBarDarkTheme(this, false);
    ButterKnife.bind(this);
    initView();
  }

  public void initView() {
    // The level comes from stored preferences rather than the intent. It is passed to
    // saveExamRecord with the score and the seconds.
    level = SpUtilsHelper.getInt(this, "level");
    Bundle bundle = this.getIntent().getExtras();
    // Without extras nothing is saved, and the score view and styling keep their layout defaults.
    if (bundle != null) {
      totalNum = bundle.getInt("totalNum");
      errorNum = bundle.getInt("errorNum");
      scends = bundle.getInt("second");
      // The "score" extra is what gets saved, displayed and graded, so its value decides the
      // colour scheme applied by getType.
      int errNum = bundle.getInt("score");
      SpUtilsHelper.saveExamRecord(errNum,this,level,scends);
      tvNum.setText(String.valueOf(errNum));
      getType(errNum);
    }
  }

  @OnClick({R.id.rlBack, R.id.tv_ctk, R.id.tv_ksjl, R.id.tv_mnks, R.id.rl_desc1, R.id.rl_desc2})
  public void onClick(View view) {
    Bundle bundle;
    switch (view.getId()) {
      case R.id.rlBack:
        finishThis();
        break;
      case R.id.tv_mnks:
        goToActivity(SimulationTestActivity.class);
        // Finishing after each navigation removes this result screen, so going back from the next
        // screen does not return here.
        finishThis();
        break;
      case R.id.tv_ksjl:
        goToActivity(TranscriptActivity.class);
        finishThis();
        break;
      case R.id.tv_ctk:
        bundle = new Bundle();
        bundle.putInt("type", 0);
        goToActivity(ErrorAndCollectActivity.class, bundle);
        finishThis();
        break;
      case R.id.rl_desc1:
        bundle = new Bundle();
        bundle.putString("title","选择题考点视频");
        goToActivity(MultipleChoiceVideoActivity.class,bundle);
        finishThis();
        break;
      case R.id.rl_desc2:
        goToActivity(ComputerQuestionActivity.class);
        finishThis();
        break;
    }
  }

  /**
   * Scores of 60 or more get the blue backgrounds and text colour and keep the layout's own ksjg
   * text. A score below 60, such as 59, gets the orange set, and the ksjg text is replaced with
   * the not-pass string.
   */
  private void getType(int i) {
    if (i >= 60) {
      rlTop.setBackgroundResource(R.mipmap.icon_exam_end_90_bg);
      ksjgq.setImageResource(R.mipmap.icon_exam_90_content_bg);
      tvNumDesc.setTextColor(Color.parseColor("#3e7dff"));
      tvNum.setTextColor(Color.parseColor("#3e7dff"));
      ksjg.setTextColor(Color.parseColor("#3e7dff"));
      ksjg.setBackgroundResource(R.mipmap.icon_exam_90_desc_bg);
    } else {
      rlTop.setBackgroundResource(R.mipmap.icon_exam_60_end);
      ksjgq.setImageResource(R.mipmap.icon_exam_60_content_bg);
      tvNumDesc.setTextColor(Color.parseColor("#FF703E"));
      tvNum.setTextColor(Color.parseColor("#FF703E"));
      ksjg.setTextColor(Color.parseColor("#FF703E"));
      ksjg.setBackgroundResource(R.mipmap.icon_exam_60_desc_bg);
      ksjg.setText(getResources().getString(R.string.exam_not_pass));
    }
  }
}
