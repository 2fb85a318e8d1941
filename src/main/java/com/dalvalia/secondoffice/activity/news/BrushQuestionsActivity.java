/*
 * Shows a screen with a back control and one entry that opens MultipleChoiceVideoActivity, passing
 * a fixed title in a Bundle under the key "title".
 */
package com.dalvalia.secondoffice.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.utils.StatusBarUtil;

/**
 * 《刷真题》视频页面
 */
public class BrushQuestionsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_questions);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        // Binding comes after setContentView so the click targets already exist in the layout when
        // ButterKnife looks them up.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.rlBack, R.id.ivStudyVideo,})
    public void onViewClicked(View view) {
        // One handler serves both ids, so the branch is chosen by the clicked view's id; any other
        // id falls through with no action.
        switch (view.getId()) {
            case R.id.rlBack:
                finishThis();
                break;
            case R.id.ivStudyVideo:
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择题精讲考点视频");
                goToActivity(MultipleChoiceVideoActivity.class, bundle);
                break;
        }
    }
}
