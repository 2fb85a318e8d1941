package com.dalvalia.secondoffice.utils;

import com.dalvalia.secondoffice.constant.NewUrl;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

/**
 * 七牛上传：the SDK's form upload (token, key, file) goes to the app's own server (NewUrl.HOST, plain
 * http), which serves the file back at HOST + "files/" + key.
 */
public class UploadImgQiNiu {

    private final UploadManager uploadManager;

    public UploadImgQiNiu() {
        String upHost = URI.create(NewUrl.HOST).getAuthority();
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{upHost}))
                .useHttps(false)
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * Uploads the file under the key; the callback runs on the main thread with the file's URL,
     * or with the failed response.
     */
    public void upload(String filePath, String key, String token, ALiCallBack callBack) {
        uploadManager.put(filePath, key, token, (upKey, info, response) -> {
            if (info.isOK()) {
                callBack.onSuccess(NewUrl.HOST + "files/" + upKey);
            } else {
                callBack.onError(info);
            }
        }, null);
    }

    public interface ALiCallBack {
        void onSuccess(String uri);

        void onError(ResponseInfo info);
    }
}
