/*
 * Shows a screen whose title comes from a string resource and whose back control closes it;
 * ButterKnife injects the views before the status bar and the title are set up.
 */
package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.utils.StatusBarUtil;

public class PastQusetionActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_qusetion);
        // Binding has to come after setContentView so that the title and back views already exist.
        // After it, title is non-null.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        title.setText(getResources().getString(R.string.multi_main1_type_4_fun8));


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishThis();
    }
}
