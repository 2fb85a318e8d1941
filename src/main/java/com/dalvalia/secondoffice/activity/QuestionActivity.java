/*
 * Customer-service screen. It shows one of two contact panels depending on whether the stored
 * level is 12. Its header action asks the server for a QQ contact number and opens a QQ chat with
 * that number. A loading indicator covers the request and is hidden in every callback; the chat
 * opens only when the QQ client is present and the built intent resolves.
 */
package com.dalvalia.secondoffice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.QqCustomer;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.QqUtils;
import com.dalvalia.secondoffice.utils.SpUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.rel_ms)
    RelativeLayout relMs;
    @BindView(R.id.rel_c)
    RelativeLayout relC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        titleText.setText("咨询客服");
        mTvEdit.setText("联系客服");
        mTvEdit.setVisibility(View.VISIBLE);
        // Level 12 shows the alternate contact panel
        if (SpUtils.getLevel(this) == 12) {
            relMs.setVisibility(View.VISIBLE);
            relC.setVisibility(View.GONE);
        } else {
            relMs.setVisibility(View.GONE);
            relC.setVisibility(View.VISIBLE);
        }
        // Each tap starts a new request; nothing stops overlapping requests if the user taps again
        // while one is loading.
        mTvEdit.setOnClickListener(v -> {
            getQqCustomer();
        });
    }

    /**
     * Every callback path calls hideLoading, so the indicator started here never stays up after a
     * reply or failure.
     */
    private void getQqCustomer() {
        showLoading("获取中...");
        // subscribeOn places the request on io wherever it sits in the chain, and observeOn sends
        // the callbacks to the main thread.
        BaseRequest.getInstance(this)
                .getApiService(NewUrl.BASE_URL)
                .getQqCustomer(4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<QqCustomer>(this) {
                    @Override
                    public void onSuccess(BaseResponse<QqCustomer> QqCustomerBaseResponse) {
                        hideLoading();
                        // Opens the chat only for a non-empty number; an empty one shows "获取失败".
                        if (!QqCustomerBaseResponse.getData().getNumber().equals(""))
                            openQQ(QqCustomerBaseResponse.getData().getNumber());
                        else showToast("获取失败");
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        hideLoading();
                        showToast(msg);
                    }
                });


    }

    /**
     * Builds a QQ chat URI with the number appended as uin. If QQ is installed but nothing
     * resolves the intent, the method silently does nothing.
     */
    public void openQQ(String number) {
        if (QqUtils.isQQClientAvailable(this)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + number;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (QqUtils.isValidIntent(this, intent)) {
                startActivity(intent);
            }
        } else {
            showToast("安装qq后才能联系客服！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The back view is wired to this method by the generated binding.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finishThis();
    }
}
