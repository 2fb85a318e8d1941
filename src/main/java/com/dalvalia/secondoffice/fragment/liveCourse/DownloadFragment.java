/*
 * Shows a download link and extraction code passed in the fragment arguments, but only to members.
 * isShow picks a membership flag from shared preferences by the type argument and shows either the
 * link panel or an unlock prompt. The copy button puts the link on the clipboard. An UpdateVipInfo
 * event re-runs the same check while the login flag is set, so the panel can change without
 * recreating the view.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.Base2Fragment;
import com.dalvalia.secondoffice.model.UpdateVipInfo;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadFragment extends Base2Fragment {

    @BindView(R.id.download_link)
    TextView downloadLink;
    @BindView(R.id.download_code)
    TextView downloadCode;
    @BindView(R.id.liner_download)
    LinearLayout linerDownload;
    @BindView(R.id.download_title)
    TextView downloadTitle;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    Unbinder unbinder;
    /**
     * Starts as an empty string so the copy handler has a value to test before any arguments are
     * read.
     */
    private String link = "";
    private String code = "";
    /**
     * Selects which preference key isShow reads; 0 when the argument is absent, and 0 matches no
     * case.
     */
    private int type;
    private Context context;
    /**
     * Bundle value used only when type falls outside 1–15; otherwise isShow overwrites it from
     * preferences.
     */
    private boolean isVip = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Kept for the preference reads in isShow and in the event handler.
        context = getActivity();
        initView();
        return view;
    }

    /**
     * Does nothing without arguments, leaving the layout's default visibility.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            link = bundle.getString("link");
            code = bundle.getString("code");
            type = bundle.getInt("type");
            isVip = bundle.getBoolean("isVip");
            downloadLink.setText(link);
            downloadCode.setText(code);
            isShow();
        }
    }

    /**
     * Each case for types 1–9 builds its key as a prefix plus the stored "level", for example type
     * 1 at level 12 reads "VideoVip12".
     */
    private void isShow() {
        switch (type) {
            case 1:
                isVip = SpUtilsHelper.getBoolean(context, "VideoVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 2:
                isVip = SpUtilsHelper.getBoolean(context, "MultipleChoiceVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 3:
                isVip = SpUtilsHelper.getBoolean(context, "ExcelVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 4:
                isVip = SpUtilsHelper.getBoolean(context, "WordVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 5:
                isVip = SpUtilsHelper.getBoolean(context, "PPTVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 6:
                isVip = SpUtilsHelper.getBoolean(context, "LiveVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 7:
                isVip = SpUtilsHelper.getBoolean(context, "computerVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 8:
                isVip = SpUtilsHelper.getBoolean(context, "singleChoiceVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            case 9:
                isVip = SpUtilsHelper.getBoolean(context, "topicVip" + SpUtilsHelper.getInt(context, "level"));
                break;
            // Types 10–15 share one prefix keyed by the type itself and ignore the level, for
            // example type 12 reads "summerVip12".
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                isVip = SpUtilsHelper.getBoolean(context, "summerVip" + type);
                break;
        }
        if (isVip) {
            noData.setVisibility(View.GONE);
            linerDownload.setVisibility(View.VISIBLE);
            downloadTitle.setVisibility(View.VISIBLE);
            // Texts are set again so a refresh from the event handler shows the current link and
            // code.
            downloadLink.setText(link);
            downloadCode.setText(code);
        } else {
            noData.setVisibility(View.VISIBLE);
            linerDownload.setVisibility(View.GONE);
            downloadTitle.setVisibility(View.GONE);
            noDataImage.setImageResource(R.mipmap.no_live_vip);
            noDataDesc.setText("解锁会员，立即下载资料");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind throws, since the binding refuses an already
        // cleared target.
        unbinder.unbind();
    }

    @OnClick({R.id.download_copy, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // An empty link shows a failure toast instead of copying.
            case R.id.download_copy://复制链接
                if (!link.isEmpty()) {
                    UserUtils.copyContent(Objects.requireNonNull(getActivity()), link);
                } else {
                    showToast("复制失败");
                }
                break;
        }
    }

    /**
     * 刷新会员状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo messageEvent) {
        // Refreshes only when the event asks for it and the stored login flag is true.
        if (messageEvent.isUpdate() && SpUtilsHelper.getBoolean(context, "Loginstate")) {
            isShow();
        }
    }
}
