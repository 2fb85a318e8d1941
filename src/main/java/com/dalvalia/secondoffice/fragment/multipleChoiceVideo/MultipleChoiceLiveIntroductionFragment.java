/*
 * Shows the introduction panel for a multiple-choice video course. It inflates the layout and lets
 * ButterKnife fill the annotated view fields. It then sets four bottom images, hides one section,
 * and shows or hides another according to a stored per-level flag. Finally it fills the title,
 * price, buyer count and validity from a course object passed in the arguments. The bound views
 * exist only from initView until onDestroyView, which releases the binding.
 */
package com.dalvalia.secondoffice.fragment.multipleChoiceVideo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.Base2Fragment;
import com.dalvalia.secondoffice.model.MultipleChoiceVideo;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.utils.Utils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MultipleChoiceLiveIntroductionFragment extends Base2Fragment {
    Unbinder unbinder;
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;
    @BindView(R.id.liner_multiple)
    LinearLayout linerMultiple;
    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    @BindView(R.id.introduction_bottom3)
    ImageView introductionBottom3;
    @BindView(R.id.validity)
    TextView validity;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.live_introduction_fragment, null);
        // Binding must happen before initView(), which reads the annotated fields; the returned
        // Unbinder is kept for onDestroyView().
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        Utils.setImage(getActivity(), R.mipmap.mc_bottom_new, introductionBottom);
        Utils.setImage(getActivity(), R.mipmap.mc_bottom1_new, introductionBottom1);
        Utils.setImage(getActivity(), R.mipmap.mc_bottom2_new, introductionBottom2);
        Utils.setImage(getActivity(), R.mipmap.mc_bottom3_new, introductionBottom3);
        linerMultiple.setVisibility(View.GONE);

        FragmentActivity activity = getActivity();
        // Fails fast with a NullPointerException when the fragment has no activity, because the
        // preference reads below need a Context.
        Objects.requireNonNull(activity);
        int level = SpUtilsHelper.getInt((Context) activity, "level");
        // The key joins the stored level onto a fixed prefix, so level 2 reads
        // "MultipleChoiceVip2"; when the flag is true the yjLiner section is hidden, otherwise it
        // is shown.
        boolean aBoolean = SpUtilsHelper.getBoolean(getActivity(), "MultipleChoiceVip" + level);
        if (aBoolean) {
            yjLiner.setVisibility(View.GONE);
        } else {
            yjLiner.setVisibility(View.VISIBLE);
        }
        // With no arguments, or no "courseBean" entry, the four text views keep whatever text the
        // layout gives them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MultipleChoiceVideo data = (MultipleChoiceVideo) bundle.getSerializable("courseBean");
            if (data != null) {
                validity.setText(UserUtils.getData(data.getUnit(), data.getDeadline()));
                // The price is shown with a yen sign in front, so a sum of 99 appears as "¥99".
                buyPrice.setText("¥" + data.getSum());
                tvBuyNum.setText("已有" + data.getNum() + "人购买");
                liveIntroductionTitle.setText(data.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every view field bound in initView(LayoutInflater, ViewGroup, Bundle), so the
        // fragment no longer points at the destroyed view hierarchy.
        unbinder.unbind();
    }
}
