/*
 * Shows the about screen. After binding views it sets the title and writes the installed version
 * name into the about text. It hides the mTvProtocal view but gives it a listener that opens a web
 * page in BaseWebActivity through the url and title extras. The back view closes the screen
 * through finishThis.
 */
package com.dalvalia.secondoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.utils.PackageInfoUtil;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_edit)
    TextView mTvProtocal;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.tv_about)
    TextView mTvAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_about);
        // ButterKnife.bind must run after setContentView so the bound ids exist in the window;
        // every field use below depends on it.
        ButterKnife.bind(this);
        titleText.setText("关于我们");
        mTvProtocal.setVisibility(View.GONE);
        // For the version name 8.9.0 the text begins with "V8.9.0" and is followed by two line
        // breaks, the app line and one more break.
        String versionName = PackageInfoUtil.getPackageInfo(this).versionName;
        mTvAbout.setText("软件版本：V" + versionName + "\n\n计算机二级等考宝典\n");
        mTvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, BaseWebActivity.class);
                intent.putExtra("url", "http://cdn.privacy.example/twoms_yszc.htm");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
            }
        });


    }

    @OnClick(R.id.back)
    public void onClick() {
        finishThis();
    }

}
