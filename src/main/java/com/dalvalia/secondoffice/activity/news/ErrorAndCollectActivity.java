/*
 * Shows counts of wrong or favourite questions for the level saved in preferences, read from the
 * local greenDAO SecondExam table. The type field picks the mode. onResume and the two tab clicks
 * both rerun setView, which restyles the tabs, relabels the counters and recounts todayNum and
 * allNum. The click handler then uses those cached counts to decide whether goPractice opens the
 * practice screen.
 */
package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.Utils;

import java.util.Date;

/**
 * 错题本 / 收藏夹 of the current level: extra "type" 0 opens the wrong answers, 1 the favourites;
 * the two tabs switch between them. Today's or all of them open in RandomSelectAct (type 6 wrong
 * answers, 7 favourites, with isToday), but only when there is something to practise.
 */
public class ErrorAndCollectActivity extends BaseActivity {
    @BindView(R.id.ivNumBg)
    ImageView ivNumBg;
    @BindView(R.id.tvErrorNum)
    TextView tvErrorNum;
    @BindView(R.id.rlErrorTop)
    RelativeLayout rlErrorTop;
    @BindView(R.id.tvToDayErrorDesc)
    TextView tvToDayErrorDesc;
    @BindView(R.id.tvToDayErrorNum)
    TextView tvToDayErrorNum;
    @BindView(R.id.llToDayError)
    LinearLayout llToDayError;
    @BindView(R.id.tvAllErrorDesc)
    TextView tvAllErrorDesc;
    @BindView(R.id.tvAllErrorNum)
    TextView tvAllErrorNum;
    @BindView(R.id.llAllError)
    LinearLayout llAllError;
    @BindView(R.id.ivDesc)
    ImageView ivDesc;
    @BindView(R.id.tvToStudy)
    TextView tvToStudy;
    @BindView(R.id.clToStudy)
    ConstraintLayout clToStudy;
    @BindView(R.id.tvExercise)
    TextView tvExercise;
    @BindView(R.id.tvNumDesc)
    TextView tvNumDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tv_error_collect)
    LinearLayout tvErrorCollect;

    /**
     * 0 错题, 1 收藏
     */
    private int type;
    /**
     * Both counts are cached by setView and read by goPractice, so a click uses the counts from
     * the last refresh.
     */
    private long todayNum;
    private long allNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_error_and_collect);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, type stays 0, the wrong-answer mode. setView and goPractice treat
            // any value other than 0 as favourites.
            type = extras.getInt("type");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted again on every resume, so answers changed in the practice screen show up.
        setView();
    }

    private void setView() {
        boolean isError = type == 0;
        tvTitle.setText(isError ? "错题本" : "收藏夹");
        tvError.setSelected(isError);
        tvCollect.setSelected(!isError);
        // The selected tab is drawn in colorPrimary and the other one in gray_font.
        tvError.setTextColor(ContextCompat.getColor(this, isError ? R.color.colorPrimary : R.color.gray_font));
        tvCollect.setTextColor(ContextCompat.getColor(this, isError ? R.color.gray_font : R.color.colorPrimary));
        tvNumDesc.setText(isError ? "错题总数" : "收藏总数");
        tvToDayErrorDesc.setText(isError ? "今日错题" : "今日收藏");
        tvAllErrorDesc.setText(isError ? "全部错题" : "全部收藏");

        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        // Only questions of the saved level are counted.
        int level = SpUtilsHelper.getInt(this, "level");
        // The today counts compare ErrorTime or CollectTime to this string for exact equality.
        // They only match if those times were stored in the same yyyy-MM-dd form.
        String today = Utils.getDataStr("yyyy-MM-dd", new Date());
        if (isError) {
            // The conditions are ANDed and run as a count query, so no rows are loaded into
            // memory.
            allNum = dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(level)).count();
            todayNum = dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(level),
                    SecondExamDao.Properties.ErrorTime.eq(today)).count();
        } else {
            allNum = dao.queryBuilder().where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(level)).count();
            todayNum = dao.queryBuilder().where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(level),
                    SecondExamDao.Properties.CollectTime.eq(today)).count();
        }
        // The top number and the "all" row both show allNum.
        tvErrorNum.setText(String.valueOf(allNum));
        tvToDayErrorNum.setText(String.valueOf(todayNum));
        tvAllErrorNum.setText(String.valueOf(allNum));
    }

    @OnClick({R.id.rlBack, R.id.tvError, R.id.tvCollect, R.id.llToDayError, R.id.llAllError, R.id.tvExercise, R.id.clToStudy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finishThis();
                break;
            case R.id.tvError:
                // type is set before setView because setView and goPractice both read it.
                type = 0;
                setView();
                break;
            case R.id.tvCollect:
                type = 1;
                setView();
                break;
            case R.id.llToDayError:
                goPractice(true, todayNum);
                break;
            case R.id.llAllError:
            // The exercise button practises the whole list, just like the "all" row.
            case R.id.tvExercise:
                goPractice(false, allNum);
                break;
            case R.id.clToStudy:
                Bundle bundle = new Bundle();
                // The study card opens the choice-question video list with this fixed title in
                // both modes.
                bundle.putString("title", "选择题考点视频");
                goToActivity(MultipleChoiceVideoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * RandomSelectAct shows an empty screen when it finds no question, so an empty list only
     * shows a toast.
     */
    private void goPractice(boolean isToday, long num) {
        // Uses the count from the last setView. For example, with allNum 12 and todayNum 0, the
        // today row only toasts, while the all row opens practice.
        if (num == 0) {
            showToast(type == 0 ? "暂无错题" : "暂无收藏");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type == 0 ? 6 : 7);
        bundle.putBoolean("isToday", isToday);
        goToActivity(RandomSelectAct.class, bundle);
    }
}
