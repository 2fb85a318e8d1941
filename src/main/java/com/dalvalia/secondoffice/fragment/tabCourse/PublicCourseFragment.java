/*
 * Lists free live lessons and lets a logged-in user book, replay or join one from each row.
 * initView registers the fragment on EventBus and builds an adapter that draws each row by
 * liveStatus. onResume, a successful booking event and a successful login event each call
 * initLiveFree. initLiveFree requests lessons through the free-lesson base URL and replaces
 * dataList on the main thread. Row taps go through onClickLive, which first checks the saved login
 * flag. onDestroyView unregisters the fragment and dismisses the login dialog.
 */
package com.dalvalia.secondoffice.fragment.tabCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.LoginSuccessInfo;
import com.dalvalia.secondoffice.model.AppointmentFreeLive;
import com.dalvalia.secondoffice.model.LiveFree;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公开课程 (course tab page 3): the free live lessons, as FreeLiveMoreActivity lists them (booking,
 * replay in PlayActivity, entering a live lesson). Reloads on resume, a booking and a login.
 */
public class PublicCourseFragment extends BaseFragment {
    private RecyclerView recycleView;
    private View noData;
    private LoginDialogNew loginDialog;
    /**
     * Same instance as the adapter's data; refreshed by clear and addAll.
     */
    private List<LiveFree> dataList = new ArrayList<>();
    private CommonRecyAdapter<LiveFree> adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the content-course layout; only the empty-view image and text are changed here.
        View view = inflater.inflate(R.layout.fragment_content_course, container, false);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        recycleView = view.findViewById(R.id.recycle_list);
        noData = view.findViewById(R.id.no_data);
        ((ImageView) view.findViewById(R.id.no_data_image)).setImageResource(R.mipmap.no_free_live);
        ((TextView) view.findViewById(R.id.no_data_desc)).setText("暂无直播内容");
        loginDialog = new LoginDialogNew(getActivity());
        adapter = new CommonRecyAdapter<LiveFree>(getActivity(), dataList, R.layout.item_public_free_live) {
            @Override
            protected ComViewHolder setComViewHolder(View v, int viewType) {
                return new ComViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int i, LiveFree bean) {
                View item = holder.itemView;
                TextView itemAppointment = item.findViewById(R.id.item_appointment);
                TextView itemState = item.findViewById(R.id.item_state);
                // Rows are reused, so each starts from the shown state.
                itemAppointment.setVisibility(View.VISIBLE);
                itemState.setVisibility(View.VISIBLE);
                item.findViewById(R.id.item_tag).setVisibility(View.GONE);
                GlideUtils.loadImageRc(getActivity(), bean.getCover(), item.findViewById(R.id.item_cover), 10);
                ((TextView) item.findViewById(R.id.item_title)).setText(bean.getTitle());
                ((TextView) item.findViewById(R.id.item_time)).setText(bean.getLiveDate() + " " + bean.getLiveTime() + "开课");
                GlideUtils.into(getActivity(), bean.getTeacherPic(), item.findViewById(R.id.item_teacher_head));
                ((TextView) item.findViewById(R.id.item_teacher_name)).setText(bean.getTeacherName());
                // 1 booking, 2 replay, 3 ended, 4 replay being made, 5 live now
                switch (bean.getLiveStatus()) {
                    // For example, status 1 with attentionNum 12 and isAttention 1 shows "12人预约"
                    // and "已预约"; with isAttention 0 the button reads "立即预约".
                    case 1:
                        itemAppointment.setText(bean.getAttentionNum() + "人预约");
                        itemState.setText(bean.getIsAttention() == 1 ? "已预约" : "立即预约");
                        itemState.setBackgroundResource(R.mipmap.appointment);
                        break;
                    case 2:
                        itemAppointment.setVisibility(View.GONE);
                        itemState.setText("观看回放");
                        itemState.setBackgroundResource(R.mipmap.playback_live);
                        break;
                    case 3:
                        itemAppointment.setVisibility(View.GONE);
                        itemState.setVisibility(View.GONE);
                        break;
                    case 4:
                        itemAppointment.setVisibility(View.GONE);
                        itemState.setText("回放生成中");
                        // Resource 0 clears the background, so this state shows plain text with no
                        // button image.
                        itemState.setBackgroundResource(0);
                        break;
                    case 5:
                        itemAppointment.setVisibility(View.GONE);
                        itemState.setText("立即上课");
                        itemState.setBackgroundResource(R.mipmap.start_live);
                        // Only the live-now state shows the tag, which the reset above hides for
                        // every other row.
                        item.findViewById(R.id.item_tag).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Set on every bind so the listener captures this row's bean and state view, not
                // those of an item the row showed earlier.
                item.findViewById(R.id.liner_click).setOnClickListener(v -> onClickLive(bean, itemState));
            }
        };
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        return view;
    }

    /**
     * Login is checked before any action, so a logged-out tap on any status opens the login
     * dialog.
     */
    private void onClickLive(LiveFree bean, TextView itemState) {
        if (!SpUtilsHelper.getBoolean(getActivity(), "Loginstate")) {
            UserUtils.showLoginDialogNew(loginDialog, getActivity());
            return;
        }
        switch (bean.getLiveStatus()) {
            case 1:
                // A tap on an already booked lesson does nothing. An unbooked one passes the id
                // and the row's state view to appointmentLive.
                if (bean.getIsAttention() != 1) {
                    UserUtils.appointmentLive(bean.getId(), getActivity(), itemState);
                }
                break;
            case 2:
                // Opens PlayActivity with title, url and type 2 only when the video URL is
                // non-empty. The URL must not be null, since isEmpty is called on it directly.
                if (!bean.getVideoUrl().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("url", bean.getVideoUrl());
                    bundle.putInt("type", 2);
                    goToActivity(PlayActivity.class, bundle);
                } else {
                    showtoast("播放失败");
                }
                break;
            case 5:
                // Joining a live lesson passes its id as a string.
                UserUtils.postFreeLiveInfo(getActivity(), String.valueOf(bean.getId()));
                break;
            // Statuses 3 and 4, and any unknown status, ignore taps.
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the event-driven reloads below.
        initLiveFree();
    }

    private void initLiveFree() {
        // type 4 and size 32 are fixed; the userId saved in preferences is sent with every
        // request.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("size", "32");
        map.put("userId", SpUtilsHelper.getUserId(getActivity()));
        BaseRequest.getInstance(getActivity())
                .getApiService(NewUrl.FREE_URL)
                .getLiveFree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LiveFree>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LiveFree>> response) {
                        dataList.clear();
                        // Null data is treated as an empty list.
                        if (response.getData() != null) {
                            dataList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        showEmpty(dataList.isEmpty());
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // Errors show the same empty view, with the "暂无直播内容" text set in initView.
                        showEmpty(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showEmpty(true);
                    }
                });
    }

    private void showEmpty(boolean empty) {
        recycleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentFreeLive appointmentFreeLive) {
        // Only a booking event that reports success triggers a reload; a false flag is ignored.
        if (appointmentFreeLive.isAppointment()) {
            initLiveFree();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccess) {
        // Only a successful login reloads, so rows pick up the new user's booking state.
        if (loginSuccess.isSuccessful()) {
            initLiveFree();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, booking and login events no longer reach this fragment, whose views are
        // gone.
        EventBus.getDefault().unregister(this);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
