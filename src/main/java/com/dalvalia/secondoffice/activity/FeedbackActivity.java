/*
 * Collects feedback text and posts it. The submit click trims the input, and only a non-empty text
 * reaches postFeedback, which sends it as JSON while the loading dialog is shown. Success closes
 * the screen. A code error or a failure hides the dialog and shows the message, leaving the typed
 * text in place for another try.
 */
package com.dalvalia.secondoffice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈：sends the typed text; an empty text is refused.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText edFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
        edFeedback = findViewById(R.id.ed_feedback);
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and is refused.
            String content = edFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈内容");
            } else {
                postFeedback(content);
            }
        });
    }

    /**
     * 提交反馈
     */
    private void postFeedback(String content) {
        // The body carries the text under "content" plus a fixed applyType of 4.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("applyType", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog stays up until one of the three callbacks below hides it.
        showLoading("提交中...");
        // Runs the request on an IO thread and delivers the result on the main thread, so the
        // callbacks below can update views and show toasts directly.
        BaseRequest.getInstance(this).getApiService(NewUrl.USER_URL)
                .feedback(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        hideLoading();
                        showToast(baseResponse.getInfo());
                        // The server's message is toasted before the screen closes.
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }
}
