/*
 * Sets up process-wide state when the app starts: a static reference to itself, the toast
 * utilities and the greenDAO session that getDaoSession shares with the rest of the app.
 * initGreenDao opens the database and fills whichever of the type table and the question table is
 * empty from the bundled JSON. The class also creates a WeChat API object on first use and saves
 * the user-info JSON through SpUtils.
 */
package com.dalvalia.secondoffice.base;

import android.app.Application;

import com.dalvalia.secondoffice.greendao.DaoMaster;
import com.dalvalia.secondoffice.greendao.DaoSession;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.greendao.SecondExamTypeDao;
import com.dalvalia.secondoffice.mode.SecondExamType;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.model.UserInfo;
import com.dalvalia.secondoffice.utils.SpUtils;
import com.dalvalia.secondoffice.view.MyOpenHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class AppApplication extends Application {

    private static AppApplication application;
    private static DaoSession daoSession;
    private IWXAPI msgApi;
    private Tencent tencent;
    private UserInfo userdata;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static reference is set first, so getApplication works for any code that runs after
        // onCreate; before that it returns null.
        application = this;
        ToastUtils.init(this);
        initGreenDao();
    }

    public static AppApplication getApplication() {
        return application;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 打开数据库，题库表为空时从 assets/question_bank.json 导入
     */
    private void initGreenDao() {
        MyOpenHelper helper = new MyOpenHelper(this, "second_office.db", null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        SecondExamTypeDao typeDao = daoSession.getSecondExamTypeDao();
        SecondExamDao examDao = daoSession.getSecondExamDao();
        // Returns early only when both tables have rows. Each table is checked again below, so a
        // table that is already filled is not inserted twice.
        if (typeDao.count() > 0 && examDao.count() > 0) {
            return;
        }
        try (Reader reader = new InputStreamReader(getAssets().open("question_bank.json"), "UTF-8")) {
            Gson gson = new Gson();
            JsonObject bank = gson.fromJson(reader, JsonObject.class);
            if (typeDao.count() == 0) {
                // types is read as an array of SecondExamType and inserted in one transaction.
                typeDao.insertInTx(gson.fromJson(bank.get("types"), SecondExamType[].class));
            }
            if (examDao.count() == 0) {
                // All questions are collected first and then written in a single insertInTx
                // transaction. Fields not taken from the JSON start as 0 or null.
                List<SecondExam> exams = new ArrayList<>();
                for (JsonElement element : bank.getAsJsonArray("exams")) {
                    JsonObject o = element.getAsJsonObject();
                    // selection stays a JSON array of option texts, as RandomSelectAct reads it
                    exams.add(new SecondExam(null, o.get("title").getAsString(), o.get("selection").toString(),
                            o.get("desc").getAsString(), o.get("answer").getAsString(), o.get("title_type").getAsInt(),
                            o.get("num").getAsInt(), 0, null, 0, null, 0, 0, null, 0, o.get("level").getAsInt()));
                }
                examDao.insertInTx(exams);
            }
        } catch (IOException e) {
            // If the asset cannot be read, the error is only printed; the tables stay as they were
            // and startup continues.
            e.printStackTrace();
        }
    }

    public void setMsgApi(IWXAPI msgApi) {
        this.msgApi = msgApi;
    }

    /**
     * SplashActivity stores the WeChat API only when the agreement is first accepted, so later
     * launches create it here.
     */
    public IWXAPI getWxApi() {
        // Created on the first call and reused on every later call.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return msgApi;
    }

    public void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    public void setUserdata(UserInfo userdata) {
        this.userdata = userdata;
    }

    /**
     * 保存用户信息（json）
     */
    public void saveDataChange(String json) {
        // Stores the JSON through SpUtils; the in-memory userdata field is not changed here.
        SpUtils.saveUserInfo(json, this);
    }
}
