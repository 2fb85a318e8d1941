/*
 * Shows one post passed in as the serializable extra "dynamic": it fills the header, text, heat
 * and optional photo, and keeps a like toggle whose state and count live in SpUtils. ButterKnife
 * must bind the views before initView reads the extras, and the dynamic field set there is what
 * both click branches later use. Tapping the photo opens PhotoActivity with a shared-element
 * transition. Tapping the like updates local storage and the view at once, sends the new state to
 * the server without waiting for the reply, and posts an UpdateDynamic(true) event on EventBus.
 */
package com.dalvalia.secondoffice.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.mode.Dynamic;
import com.dalvalia.secondoffice.model.UpdateDynamic;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailDynamicActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.fabulous)
    CheckedTextView fabulous;
    /**
     * Set only in initView when the intent carries extras; the photo and like click branches read
     * its image URL and id.
     */
    private Dynamic dynamic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_detail_dynamic);
        // Has to run before initView, which writes to the @BindView fields.
        ButterKnife.bind(this);
        // The event is posted on the default EventBus before any view is filled, so subscribers
        // hear of the open even if the extras are absent.
        EventBus.getDefault().post(new UpdateDynamic(true));
        initView();
    }



    /**
     * One handler for all three views; the generated binding attaches a debounced listener to each
     * one and calls this method with the clicked view.
     */
    @OnClick({R.id.back, R.id.photo, R.id.fabulous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.photo:
                Intent intent = new Intent();
                intent.putExtra("url", dynamic.getImgUrl());
                intent.setClass(this, PhotoActivity.class);
                // The photo view is the shared element under the name "shareNames", so the
                // animation only pairs up if the started screen uses the same transition name.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, photo, "shareNames").toBundle());
                break;
            case R.id.fabulous:
                clickFabulous();
                // Posted after clickFabulous, so the stored like state and count are already
                // updated when the event goes out.
                EventBus.getDefault().post(new UpdateDynamic(true));
                break;
        }
    }

    private void initView() {
        titleText.setText("详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast assumes the extra was put as a Dynamic; without extras every view keeps its
            // layout default.
            dynamic = (Dynamic) bundle.getSerializable("dynamic");
            if (dynamic.getUserImg() != null) {
                GlideUtils.intoWithCircle(this, dynamic.getUserImg(), headImage);
            }
            name.setText(dynamic.getUserName());
            time.setText(dynamic.getCreateTime());
            content.setText(dynamic.getTitile());
            // An empty image URL removes the photo from the layout (GONE), so it takes no space
            // and can't be tapped.
            if (dynamic.getImgUrl().equals("")) {
                photo.setVisibility(View.GONE);
            } else {
                GlideUtils.intoPhoto(this, dynamic.getImgUrl(), photo);
            }
            hot.setText("热度 " + dynamic.getLookTimes() + " ℃");
            // Checked and selected are always set together: clickFabulous reads isChecked, while
            // selected keeps any state-based drawable in step with it.
            if (SpUtils.getFabulous(this, dynamic.getId())) {
                fabulous.setChecked(true);
                fabulous.setSelected(true);
            } else {
                fabulous.setChecked(false);
                fabulous.setSelected(false);
            }
            // The count is read back as a String from SpUtils and shown as is; clickFabulous
            // parses this same stored value.
            fabulous.setText(SpUtils.getFabulousNum(this, dynamic.getId()));
        }
    }




    // Toggles the like state locally, updates the stored count and reports it to the server
    private void clickFabulous() {
        // The branch taken depends on the current checked state. For example, with a stored count
        // of "5", a checked view turns to 4 and sends "0", and an unchecked view turns to 6 and
        // sends "1". Local state is written whatever the server later answers.
        if (fabulous.isChecked()) {
            SpUtils.saveFabulous(this, dynamic.getId(), false);
            fabulous.setChecked(false);
            fabulous.setSelected(false);
            // Integer.parseInt throws NumberFormatException if the stored count is not a plain
            // integer string.
            int num = Integer.parseInt(SpUtils.getFabulousNum(this, dynamic.getId()));
            num--;
            fabulous.setText(String.valueOf(num));
            // The request is asynchronous, so sending it before saving the count doesn't change
            // what is stored.
            postFabulous(dynamic.getId(), "0");
            SpUtils.saveFabulousNum(this, dynamic.getId(), String.valueOf(num));
        } else {
            SpUtils.saveFabulous(this, dynamic.getId(), true);
            fabulous.setChecked(true);
            fabulous.setSelected(true);
            int num = Integer.parseInt(SpUtils.getFabulousNum(this, dynamic.getId()));
            num++;
            fabulous.setText(String.valueOf(num));
            postFabulous(dynamic.getId(), "1");
            SpUtils.saveFabulousNum(this, dynamic.getId(), String.valueOf(num));
        }

    }

    /**
     * Sends the post id and the state string ("1" liked, "0" not) to the service at STATE_URL. The
     * call runs on the io scheduler and delivers its callbacks on the main thread, so the toasts
     * can touch the UI.
     */
    private void postFabulous(String dynamicId, String state) {
        BaseRequest.getInstance(this)
                .getApiService(NewUrl.STATE_URL)
                .clickFabulous(dynamicId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    // A successful reply needs no action because the view and storage were already
                    // updated.
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {

                    }

                    @Override
                    public void onCodeError(String msg) {
                        // A server error code gives a fixed message, while a transport failure
                        // below shows the message from BaseObserver.
                        showToast("点赞失败!");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
