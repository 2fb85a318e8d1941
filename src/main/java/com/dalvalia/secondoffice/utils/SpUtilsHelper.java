package com.dalvalia.secondoffice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvalia.secondoffice.mode.Product;
import com.dalvalia.secondoffice.model.Computer;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic accessors over SpUtils's preference files and key names: the user JSON lives in "user",
 * every other value in "userdata", so values written here and by SpUtils are the same values.
 */
public class SpUtilsHelper {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read 0, except "level", which reads 12 as SpUtils.getLevel does.
     */
    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, "level".equals(key) ? 12 : 0);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * Missing keys read "", never null.
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void saveUserInfo(String user, Context context) {
        SpUtils.saveUserInfo(user, context);
    }

    public static String getUserId(Context context) {
        return SpUtils.getUserId(context);
    }

    /**
     * 是否会员（当前等级）
     */
    public static boolean getVip(Context context) {
        int level = getInt(context, "level");
        return getBoolean(context, "LiveVip" + level) || getBoolean(context, "VideoVip" + level)
                || getBoolean(context, "ExcelVip" + level) || getBoolean(context, "PPTVip" + level)
                || getBoolean(context, "WordVip" + level) || getBoolean(context, "singleChoiceVip" + level);
    }

    /**
     * 是Computer会员（当前等级）
     */
    public static boolean getVip2(Context context) {
        int level = getInt(context, "level");
        return getBoolean(context, "LiveVip" + level) || getBoolean(context, "VideoVip" + level)
                || getBoolean(context, "computerVip" + level);
    }

    /**
     * The product cached under "product1num", or null when none is stored.
     */
    public static Product getProduct(Context context) {
        return SpUtils.getProduct(context);
    }

    /**
     * The download list cached under "computerDesc"; an empty list when none is stored.
     */
    public static List<Computer> getComputer(Context context) {
        List<Computer> list = new Gson().fromJson(getString(context, "computerDesc"),
                new TypeToken<ArrayList<Computer>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 保存成绩记录
     */
    public static void saveExamRecord(int score, Context context, int level, int time) {
        SpUtils.saveExamRecord(level, context, score, time);
    }

    /**
     * 清除成绩记录
     */
    public static void clearExamRecord(Context context, int level) {
        SpUtils.clearExamRecord(context, level);
    }
}
