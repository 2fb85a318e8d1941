package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.base.BaseActivity;

/**
 * 选择题练习：opens RandomSelectAct as sequential (type 3, which itself offers to continue where
 * the user stopped), random (type 1) or unpractised (type 10) practice of the current level.
 */
public class OrderPracticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_order_practice);
        ((TextView) findViewById(R.id.title)).setText("选择题练习");
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        findViewById(R.id.tv_order_practice).setOnClickListener(v -> goPractice(3));//顺序练习
        findViewById(R.id.tv_random_practice).setOnClickListener(v -> goPractice(1));//随机练习
        findViewById(R.id.tv_undone_practice).setOnClickListener(v -> goPractice(10));//未做题
    }

    private void goPractice(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        goToActivity(RandomSelectAct.class, bundle);
    }
}
