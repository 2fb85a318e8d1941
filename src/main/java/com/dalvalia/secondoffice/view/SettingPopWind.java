/*
 * Full-screen settings panel over a translucent dark background. On creation it reads stored
 * preferences to show the current font size, night mode, auto-jump and save-wrong-answers choices,
 * and it may hide two rows. Font-size taps and the night-mode switch both save the choice through
 * SpUtils and post a SettingInfo on the default EventBus for subscribers. The other two switches
 * only save. Tapping the view_click area dismisses the panel.
 */
package com.dalvalia.secondoffice.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.mode.SettingInfo;
import com.dalvalia.secondoffice.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingPopWind extends PopupWindow implements View.OnClickListener {

    private View conentView;
    private TextView tvSmall, tvBig, tvMid;
    private Context context;
    private RelativeLayout next, error;
    private SwitchButton switchZidong, switchCuoti,switchYejian;

    @Override
    public void onClick(View v) {
        // Each font option selects exactly one of the three labels, stores its code (1 small, 2
        // mid, 3 big) and posts SettingInfo(true, code). Tapping mid, for example, saves 2 and
        // posts SettingInfo(true, 2).
        switch (v.getId()) {
            case R.id.tv_small:
                // 小号
                tvSmall.setSelected(true);
                tvMid.setSelected(false);
                tvBig.setSelected(false);
                SpUtils.saveFontSize(1, context);
                EventBus.getDefault().post(new SettingInfo(true, 1));
                break;

            case R.id.tv_big:
                // 大号
                tvSmall.setSelected(false);
                tvMid.setSelected(false);
                tvBig.setSelected(true);
                SpUtils.saveFontSize(3, context);
                EventBus.getDefault().post(new SettingInfo(true, 3));
                break;
            case R.id.tv_mid:
                // 中号
                tvSmall.setSelected(false);
                tvMid.setSelected(true);
                tvBig.setSelected(false);
                SpUtils.saveFontSize(2, context);
                EventBus.getDefault().post(new SettingInfo(true, 2));
                break;
            // Only this id dismisses from onClick; the font cases leave the panel open.
            case R.id.view_click:
                dismiss();
                break;
        }
    }

    public SettingPopWind(Activity context1) {
        // The constructor needs an Activity: its system LayoutInflater inflates the panel, and the
        // Activity is kept as the context for SpUtils saves.
        LayoutInflater inflater = (LayoutInflater) context1
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        conentView = inflater.inflate(R.layout.setting_fragment, null);
        context = context1;
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);

        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 点back键和其他地方使其消失.设置了这个才能触发OnDismisslistener，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);

        initView(conentView);

        AnimationUtils.loadAnimation(context1, R.anim.quick_option_close);

        // The fields are looked up here from the inflated layout; the view_click area and the
        // three font labels all route taps to onClick.
        tvSmall = conentView.findViewById(R.id.tv_small);
        tvBig = conentView.findViewById(R.id.tv_big);
        tvMid = conentView.findViewById(R.id.tv_mid);
        next = conentView.findViewById(R.id.rl_next);
        error = conentView.findViewById(R.id.rl_error);
        switchYejian = conentView.findViewById(R.id.switch_yejian);
        switchCuoti = conentView.findViewById(R.id.switch_cuoti);
        switchZidong = conentView.findViewById(R.id.switch_zidong);

        conentView.findViewById(R.id.view_click).setOnClickListener(this);
        tvSmall.setOnClickListener(this);
        tvBig.setOnClickListener(this);
        tvMid.setOnClickListener(this);

        // 是否展示
      if (!SpUtils.getNext(context1)) {
          // When SpUtils.getNext is false, both the next and error rows are removed from layout.
          error.setVisibility(View.GONE);
          next.setVisibility(View.GONE);
      }

      // 是否自动跳转
        if (SpUtils.getIsJeep(context1)) {
            switchZidong.setChecked(true);
        } else {
            switchZidong.setChecked(false);
        }

        // 是否夜间模式
        if (SpUtils.getNightMode(context1)) {
            switchYejian.setChecked(true);
        } else {
            switchYejian.setChecked(false);
        }


        // 是否保存错题
        if (SpUtils.getSaveCuoti(context1)) {
            switchCuoti.setChecked(true);
        } else {
            switchCuoti.setChecked(false);
        }

        // 字体大小选中
        int fontSize = SpUtils.getFontSize(context1);
        // Any stored value other than 1 or 2 selects the big label, e.g. 0 or 3.
        if (fontSize == 1) {
            tvSmall.setSelected(true);
        } else if (fontSize == 2) {
            tvMid.setSelected(true);
        } else {
            tvBig.setSelected(true);
        }

        // Listeners are attached only after the initial setChecked calls above, so restoring saved
        // state neither writes preferences nor posts events.
        switchZidong.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Auto-jump only persists; nothing is posted.
                SpUtils.saveIsJeep(isChecked, context1);
            }
        });

        // 是否保存错题
        switchCuoti.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Saved on every toggle, with no event posted.
                SpUtils.saveisSaveCuoti(isChecked,context1);
            }
        });

        // 是否夜间模式
        switchYejian.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Night mode uses the boolean SettingInfo constructor, and the event is posted
                // before the value is saved.
                EventBus.getDefault().post(new SettingInfo(true,isChecked));
                SpUtils.saveNightMode(isChecked,context1);
            }
        });
    }


    /**
     * Applies the same label selection as onClick for the given view's id, but saves and posts
     * nothing; view_click still dismisses.
     */
    public void initView(View view) {
        switch (view.getId()) {
            case R.id.tv_small:
                // 小号
                tvSmall.setSelected(true);
                tvMid.setSelected(false);
                tvBig.setSelected(false);

                break;

            case R.id.tv_big:
                // 大号
                tvSmall.setSelected(false);
                tvMid.setSelected(false);
                tvBig.setSelected(true);

                break;
            case R.id.tv_mid:
                // 中号
                tvSmall.setSelected(false);
                tvMid.setSelected(true);
                tvBig.setSelected(false);

                break;
            case R.id.view_click:
                dismiss();
                break;
        }
    }


}
