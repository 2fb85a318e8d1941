/*
 * Shows a list of free live lessons, fetched from the network each time the screen resumes and
 * shown through a RecyclerView. initView() builds an adapter over dataList, and initLiveFree()
 * refills that same list in place before telling the adapter to redraw, or shows an empty-state
 * panel when the request fails or returns nothing. Each row's look and click action depend on the
 * lesson's status code; clicks first check a stored login flag and show a login dialog when it is
 * false. Booking and login events received on the main thread trigger a fresh fetch.
 */
package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeLiveMoreActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.recycle_list)
    RecyclerView recycleView;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; a new list object would not be seen by the adapter.
     */
    private List<LiveFree> dataList = new ArrayList<>();
    private CommonRecyAdapter<LiveFree> adapter;
    /**
     * Built once in initView() and reused for every row's login prompt; it is dismissed and
     * released in onDestroy().
     */
    private LoginDialogNew loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_public_more);
        // Binding must happen before initView(), which reads titleText and recycleView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate() also refreshes the list when the user comes back
        // from another screen.
        initLiveFree();
    }

    private void initView() {
        titleText.setText(getResources().getString(R.string.free_live_title));
        loginDialog = new LoginDialogNew(this);
        adapter = new CommonRecyAdapter<LiveFree>(this, dataList, R.layout.item_public_free_live) {

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                // Each row gets the nested ViewHolder, whose constructor binds the row's views;
                // onBindItem relies on this when it casts the holder.
                return new FreeLiveMoreActivity.ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder1, int i, LiveFree bean) {
                FreeLiveMoreActivity.ViewHolder holder = (ViewHolder) holder1;
                GlideUtils.loadImageRc(FreeLiveMoreActivity.this, bean.getCover(), holder.itemCover, 10);
                holder.itemTitle.setText(bean.getTitle());
                // The time line joins the date, a space, the time and a fixed suffix into one
                // string.
                holder.itemTime.setText(bean.getLiveDate() + " " + bean.getLiveTime() + "开课");
                GlideUtils.into(FreeLiveMoreActivity.this, bean.getTeacherPic(), holder.itemTeacherHead);
                holder.itemTeacherName.setText(bean.getTeacherName());
                // Status codes handled here: 1 open for booking, 2 replay ready, 3 both controls
                // hidden, 4 replay being generated, 5 live now with the tag shown. Any other value
                // leaves the row's other controls as they were. The tag is hidden unless live, and the
                // state button shows unless the status hides it.
                holder.itemTag.setVisibility(View.GONE);
                // Because rows are recycled, the tag and state button are reset before the switch;
                // a row reused from a status 3 entry would otherwise keep its state button hidden.
                holder.itemState.setVisibility(View.VISIBLE);
                switch (bean.getLiveStatus()) {
                    case 1:
                        holder.itemAppointment.setVisibility(View.VISIBLE);
                        // The booking count is shown with a fixed suffix, for example 12 becomes
                        // "12人预约".
                        holder.itemAppointment.setText(bean.getAttentionNum() + "人预约");
                        // Only the value 1 counts as already booked; any other value shows the
                        // book-now text.
                        if (bean.getIsAttention()==1){
                            holder.itemState.setText("已预约");
                        }else {
                            holder.itemState.setText("立即预约");
                        }
                        holder.itemState.setBackgroundResource(R.mipmap.appointment);
                        break;
                    case 2:
                        holder.itemAppointment.setVisibility(View.GONE);
                        holder.itemState.setText("观看回放");
                        holder.itemState.setBackgroundResource(R.mipmap.playback_live);
                        break;
                    case 3:
                        holder.itemAppointment.setVisibility(View.GONE);
                        holder.itemState.setVisibility(View.GONE);
                        break;
                    case 4:
                        holder.itemAppointment.setVisibility(View.GONE);
                        holder.itemState.setText("回放生成中");
                        holder.itemState.setBackgroundResource(0);
                        break;
                    case 5:
                        holder.itemAppointment.setVisibility(View.GONE);
                        holder.itemState.setText("立即上课");
                        holder.itemState.setBackgroundResource(R.mipmap.start_live);
                        holder.itemTag.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // The listener is replaced on every bind, so it always captures the current
                // position i and holder.
                holder.linerClick.setOnClickListener(view -> {
                    // Reads a stored boolean under the key "Loginstate"; when it is false the row
                    // only opens the login dialog and the status switch is skipped.
                    if (!SpUtilsHelper.getBoolean(FreeLiveMoreActivity.this, "Loginstate")) {
                        UserUtils.showLoginDialogNew(loginDialog, FreeLiveMoreActivity.this);
                    } else {
                        // The status is read from dataList at position i when the click happens,
                        // not from bean, so it reflects the list as it stands at that moment.
                        switch (dataList.get(i).getLiveStatus()) {
                            case 1:
                                // Booking is only requested when the lesson is not yet booked; the
                                // state view is handed over with the request.
                                if (dataList.get(i).getIsAttention() != 1){
                                    UserUtils.appointmentLive(dataList.get(i).getId(), FreeLiveMoreActivity.this, holder.itemState);
                                }
                                break;
                            case 2:
                                // A non-empty replay address opens PlayActivity with the title,
                                // the address and type 2; an empty one only shows a toast.
                                if (!dataList.get(i).getVideoUrl().isEmpty()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", dataList.get(i).getTitle());
                                    bundle.putString("url", dataList.get(i).getVideoUrl());
                                    bundle.putInt("type", 2);
                                    goToActivity(PlayActivity.class, bundle);
                                }else {
                                    showToast("播放失败");
                                }
                                break;
                            case 5:
                                // Live lessons pass their id as a string; statuses 3 and 4 have no
                                // click action.
                                UserUtils.postFreeLiveInfo(FreeLiveMoreActivity.this, String.valueOf(dataList.get(i).getId()));
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };
        // Overridden only to report that vertical scrolling is always allowed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {

                return true;
            }
        };
        // False keeps the first item at the top of the list.
        layoutManager.setReverseLayout(false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
    }

    private void initLiveFree() {
        // The request sends the type "4", the size "32" and the stored user id as string
        // parameters.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("size", "32");
        map.put("userId", SpUtilsHelper.getUserId(this));
        // The call runs on an IO thread and delivers results on the main thread, which the
        // callbacks need because they change views.
        BaseRequest.getInstance(this)
                .getApiService(NewUrl.FREE_URL)
                .getLiveFree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LiveFree>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LiveFree>> arrayListBaseResponse) {
                        // A non-empty result replaces the whole list and shows it; an empty one
                        // hides the list and shows the placeholder image and text.
                        if (!arrayListBaseResponse.getData().isEmpty() && arrayListBaseResponse.getData().size() > 0) {
                            dataList.clear();
                            dataList.addAll(arrayListBaseResponse.getData());
                            adapter.notifyDataSetChanged();
                            recycleView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            recycleView.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_free_live);
                            noDataDesc.setText("暂无直播内容");
                        }
                    }

                    // A server-side error code gives the same empty-state panel as an empty
                    // result, so the user sees no difference.
                    @Override
                    public void onCodeError(String msg) {
                        recycleView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_free_live);
                        noDataDesc.setText("暂无直播内容");
                    }

                    // Network or parse failures also fall back to the empty-state panel, leaving
                    // dataList as it was.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        recycleView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_free_live);
                        noDataDesc.setText("暂无直播内容");
                    }
                });
    }

    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finishThis();
    }

    /**
     * A successful booking triggers a full refetch, so the row's count and state come from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentFreeLive appointmentFreeLive) {
        if (appointmentFreeLive.isAppointment()) {
            initLiveFree();
        }
    }

    /**
     * After a login the list is fetched again so the booking states match the signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccess) {
        if (loginSuccess.isSuccessful()) {
            initLiveFree();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released here so it does not outlive the activity's window.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Holds one row's views; the adapter creates it in setComViewHolder and fills it in
     * onBindItem.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.liner_click)
        LinearLayout linerClick;
        @BindView(R.id.item_cover)
        ImageView itemCover;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_teacher_head)
        CircleImageView itemTeacherHead;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;
        @BindView(R.id.item_appointment)
        TextView itemAppointment;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_tag)
        ImageView itemTag;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the row's fields from the item view as soon as the holder is created, so they
            // are set before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
