/*
 * Stores and reads the app's local settings and user state through Android SharedPreferences, as a
 * set of static save/get pairs that each open the preferences file by name on every call. The
 * serialized user JSON lives in a file named "user"; every other value goes into one shared
 * "userdata" file, so all keys there share one namespace. Membership checks are layered: getLevel
 * picks the Ms-suffixed or Wps-suffixed flag family (12 or 5), and the aggregate getters such as
 * getVip OR those per-level results together. Exam records, video watch times and some server
 * payloads are stored as JSON strings and converted with Gson or JsonUtils on each access.
 */
package com.dalvalia.secondoffice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvalia.secondoffice.constant.URL;
import com.dalvalia.secondoffice.mode.ComputerQuestion;
import com.dalvalia.secondoffice.mode.ExamRecord;
import com.dalvalia.secondoffice.mode.Product;
import com.dalvalia.secondoffice.mode.VideoTime;
import com.dalvalia.secondoffice.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless holder of static helpers; every method takes the Context it needs to open the
 * preferences file, so it can be called from any component that has one.
 */
public class SpUtils {

    /**
     * Stores the user JSON as an opaque string in the separate "user" file; getUserInfo is its
     * only reader and parses it into UserInfo through JsonUtils, so the string must be JSON that
     * maps to that class.
     */
    public static void saveUserInfo(String user, Context context) {
        SharedPreferences setting = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("user", user);
        editor.apply();
    }

    /**
     * Returns an empty string when no user can be parsed, otherwise the numeric id turned into
     * text.
     */
    public static String getUserId(Context context) {
        String userId = "";
        // getUserInfo is called twice here, and each call reopens the file and parses the JSON
        // again; the two calls read the same stored string unless another thread saves in between.
        if (getUserInfo(context) != null) {
            userId = String.valueOf(getUserInfo(context).getUserId());
        }
        return userId;
    }

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences setting = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Gives null when saveUserInfo has never run, and that null is handed to JsonUtils.getJson
        // as it is.
        String result = setting.getString("user", null);
        UserInfo userInfo = JsonUtils.getJson(result, UserInfo.class);
        return userInfo;
    }

    /**
     * Granting live membership for the Ms family also grants the five subject flags (video,
     * multiple choice, Word, Excel, PPT); passing false clears only the live flag and leaves those
     * five as they were.
     */
    public static void saveLiveVipMs(boolean liveVip, Context context) {
        if (liveVip) {
            // The cascade runs before the live flag is written; each helper call does its own
            // apply, so these are separate edits to the same file.
            saveVideoVipMs(true, context);
            saveMultipleChoiceVipMs(true, context);
            saveWordVipMs(true, context);
            saveExcelVipMs(true, context);
            savePPTVipMs(true, context);
        }
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after this already sees the new value.
        editor.putBoolean("LiveVipMs", liveVip);
        editor.apply();
    }

    public static boolean getLiveVipMs(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Unset means not a member; getLiveVip reads this only when getLevel returns 12.
        boolean liveVip = setting.getBoolean("LiveVipMs", false);
        return liveVip;
    }

    /**
     * Stores the Ms-family video flag; besides direct callers, saveLiveVipMs sets it to true.
     */
    public static void saveVideoVipMs(boolean videoVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("VideoVipMs", videoVip);
        editor.apply();
    }

    public static boolean getVideoVipMs(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to false; getVideoVip uses it at level 12.
        boolean videoVip = setting.getBoolean("VideoVipMs", false);
        return videoVip;
    }

    /**
     * Stores the Ms-family PPT flag under "PPTVipMs"; getPPTVip reads it back at level 12.
     */
    public static void savePPTVipMs(boolean pptVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("PPTVipMs", pptVip);
        editor.apply();
    }

    public static boolean getPPTVipMs(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean pptVip = setting.getBoolean("PPTVipMs", false);
        return pptVip;
    }

    /**
     * Stores the Ms-family Word flag; saveLiveVipMs also turns it on.
     */
    public static void saveWordVipMs(boolean wordVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("WordVipMs", wordVip);
        editor.apply();
    }

    public static boolean getWordVipMs(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean wordVip = setting.getBoolean("WordVipMs", false);
        return wordVip;
    }

    /**
     * Stores the Ms-family Excel flag; getExcelVip reads it when the level is 12.
     */
    public static void saveExcelVipMs(boolean excelVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("ExcelVipMs", excelVip);
        editor.apply();
    }

    public static boolean getExcelVipMs(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean excelVip = setting.getBoolean("ExcelVipMs", false);
        return excelVip;
    }

    /**
     * The key is "MultipleChoiceMs", without "Vip", unlike the method name; the getter below uses
     * the same string, and both must change together.
     */
    public static void saveMultipleChoiceVipMs(boolean multipleChoiceVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("MultipleChoiceMs", multipleChoiceVip);
        editor.apply();
    }

    public static boolean getMultipleChoiceVipMs(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to false; getMultipleChoiceVip reads it at level 12, but none of the aggregate
        // getVip methods consults it.
        boolean multipleChoiceVid = setting.getBoolean("MultipleChoiceMs", false);
        return multipleChoiceVid;
    }

    /**
     * Same cascade as saveLiveVipMs but for the Wps family: true also sets the five Wps subject
     * flags, false clears only "isLiveVipWps".
     */
    public static void saveLiveVipWps(boolean liveVip, Context context) {
        if (liveVip) {
            saveVideoVipWps(true, context);
            saveMultipleChoiceVipWps(true, context);
            saveWordVipWps(true, context);
            saveExcelVipWps(true, context);
            savePPTVipWps(true, context);
        }
        // The live key here carries an "is" prefix ("isLiveVipWps") unlike its Ms counterpart;
        // getLiveVipWps reads the same string.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLiveVipWps", liveVip);
        editor.apply();
    }

   /**
    * Keeps one flag per level by appending the number to the key, so leval 5 writes "computerVip5"
    * and leval 12 writes "computerVip12"; the live cascades never touch these.
    */
   public static void saveComputerVip(boolean computerVip,Context context,int leval) {
       SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
       editor.putBoolean("computerVip"+leval, computerVip);
       editor.apply();
    }
    /**
     * Must be given the same level that was used when saving; getVip2 passes the current getLevel
     * value.
     */
    public static boolean getComputerVip(Context context,int leval) {
        SharedPreferences setting = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return   setting.getBoolean("computerVip"+leval, false);

    }
    /**
     * Context comes first here, unlike most savers in this class; this flag has one key for all
     * levels and is not switched by getLevel.
     */
    public static void saveSingleChoiceVip(Context context,boolean singleChoiseVip) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("singleChoiceVip", singleChoiseVip);
        editor.apply();
    }
    public static boolean getSingleChoiceVip(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // getVip includes this flag, while getVip1 and getVip2 do not.
        return   setting.getBoolean("singleChoiceVip", false);

    }

    /**
     * Defaults to false; getLiveVip reads it only when the level is 5.
     */
    public static boolean getLiveVipWps(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean liveVip = setting.getBoolean("isLiveVipWps", false);
        return liveVip;
    }

    /**
     * Stores the Wps-family video flag; saveLiveVipWps sets it to true along with the other four
     * subject flags.
     */
    public static void saveVideoVipWps(boolean videoVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("VideoVipWps", videoVip);
        editor.apply();
    }

    /**
     * Read by getVideoVip at level 5; unset means false.
     */
    public static boolean getVideoVipWps(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean videoVip = setting.getBoolean("VideoVipWps", false);
        return videoVip;
    }

    /**
     * Stores the Wps-family PPT flag; getPPTVip reads it back at level 5.
     */
    public static void savePPTVipWps(boolean pptVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("PPTVipWps", pptVip);
        editor.apply();
    }

    public static boolean getPPTVipWps(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean pptVip = setting.getBoolean("PPTVipWps", false);
        return pptVip;
    }

    /**
     * Stores the Wps-family Word flag; getWordVip reads it back at level 5.
     */
    public static void saveWordVipWps(boolean wordVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("WordVipWps", wordVip);
        editor.apply();
    }

    public static boolean getWordVipWps(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean wordVip = setting.getBoolean("WordVipWps", false);
        return wordVip;
    }

    /**
     * Stores the Wps-family Excel flag; getExcelVip reads it back at level 5.
     */
    public static void saveExcelVipWps(boolean excelVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("ExcelVipWps", excelVip);
        editor.apply();
    }

    public static boolean getExcelVipWps(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean excelVip = setting.getBoolean("ExcelVipWps", false);
        return excelVip;
    }

    /**
     * Key "MultipleChoiceWps" also drops "Vip"; the getter below must use the identical string.
     */
    public static void saveMultipleChoiceVipWps(boolean multipleChoiceVip, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("MultipleChoiceWps", multipleChoiceVip);
        editor.apply();
    }

    public static boolean getMultipleChoiceVipWps(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean multipleChoiceVid = setting.getBoolean("MultipleChoiceWps", false);
        return multipleChoiceVid;
    }

    /**
     * 是否直播会员（level 12: Ms, level 5: Wps）
     */
    public static boolean getLiveVip(Context context) {
        // Level 12 reads the Ms flag and level 5 the Wps flag; any other stored level gives false
        // without reading either, and an unset level counts as 12 because of getLevel's default.
        switch (getLevel(context)) {
            case 12: {
                return getLiveVipMs(context);
            }
            case 5: {
                return getLiveVipWps(context);
            }
            default:
                return false;
        }
    }

    /**
     * 是否会员
     */
    public static boolean getVip(Context context) {
        // Short-circuit OR, so later getters only run while earlier ones are false; for example,
        // with level 12 and only "WordVipMs" true this returns true after five reads. The
        // multiple-choice flags are not part of this check.
        return getLiveVip(context) || getVideoVip(context) || getExcelVip(context)
                || getPPTVip(context) || getWordVip(context)|| getSingleChoiceVip(context);
    }

    /**
     * 是Word、Excel、PPT会员
     */
    public static boolean getVip1(Context context) {
        // Same as getVip without the single-choice flag, so a user holding only that flag is a
        // member for getVip but not here.
        return getLiveVip(context) || getVideoVip(context) || getExcelVip(context)
                || getPPTVip(context) || getWordVip(context);
    }
    /**
     * 是Computer会员
     */
    public static boolean getVip2(Context context) {
        // The computer flag is looked up by the current level, so at level 5 this reads
        // "computerVip5"; a flag saved under another level number has no effect until the level
        // changes to match it.
        return getLiveVip(context) || getVideoVip(context)  || getComputerVip(context,getLevel(context));
    }
    /**
     * 是否视频会员
     */
    public static boolean getVideoVip(Context context) {
        // Same level switch as getLiveVip: 12 reads the Ms key, 5 the Wps key, anything else is
        // false.
        switch (getLevel(context)) {
            case 12: {
                return getVideoVipMs(context);
            }
            case 5: {
                return getVideoVipWps(context);
            }
            default:
                return false;
        }
    }

    /**
     * 是否PPT会员
     */
    public static boolean getPPTVip(Context context) {
        // Level 12 reads "PPTVipMs", level 5 reads "PPTVipWps", any other level gives false.
        switch (getLevel(context)) {
            case 12: {
                return getPPTVipMs(context);
            }
            case 5: {
                return getPPTVipWps(context);
            }
            default:
                return false;
        }
    }

    /**
     * 是否Word会员
     */
    public static boolean getWordVip(Context context) {
        // Level 12 reads "WordVipMs", level 5 reads "WordVipWps", any other level gives false.
        switch (getLevel(context)) {
            case 12: {
                return getWordVipMs(context);
            }
            case 5: {
                return getWordVipWps(context);
            }
            default:
                return false;
        }
    }

    /**
     * 是否Excel会员
     */
    public static boolean getExcelVip(Context context) {
        // Level 12 reads "ExcelVipMs", level 5 reads "ExcelVipWps", any other level gives false.
        switch (getLevel(context)) {
            case 12: {
                return getExcelVipMs(context);
            }
            case 5: {
                return getExcelVipWps(context);
            }
            default:
                return false;
        }
    }

    /**
     * 是否选择题会员
     */
    public static boolean getMultipleChoiceVip(Context context) {
        // Resolves the multiple-choice flag for the current level; no other method in this class
        // calls it.
        switch (getLevel(context)) {
            case 12: {
                return getMultipleChoiceVipMs(context);
            }
            case 5: {
                return getMultipleChoiceVipWps(context);
            }
            default:
                return false;
        }
    }

    /**
     * 是否下次
     */
    public static void saveNext(Context context, boolean next) {
        // Stores a single boolean under "next" with no other logic; getNext returns false until it
        // is saved.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("next", next);
        editor.apply();
    }

    public static boolean getNext(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean next = setting.getBoolean("next", false);
        return next;
    }

    /**
     * 保存第几次打开应用
     */
    public static void saveOpenTime(int openTime, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("openTime", openTime);
        editor.apply();
    }

    /**
     * 获取第几次打开应用
     */
    public static int getOpenTime(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Starts at 0 before the first save.
        int openTime = setting.getInt("openTime", 0);
        return openTime;
    }

    /**
     * 是否是 好评
     */
    public static void saveIsGoodComment(boolean goodComment, Context context) {
        // Plain flag under "goodComment"; false until saved.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("goodComment", goodComment);
        editor.apply();
    }

    public static boolean getGoodComment(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean goodComment = setting.getBoolean("goodComment", false);
        return goodComment;
    }

    /**
     * 评价好评率
     */
    public static void saveCommentRate(String commentRate, Context context) {
        // Kept as text exactly as given, with no parsing or range check; the getter returns ""
        // until something is saved.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("commentRate", commentRate);
        editor.apply();
    }

    public static String getCommentRate(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String commentRate = setting.getString("commentRate", "");
        return commentRate;
    }

    /**
     * 保存模式
     */
    public static void saveMode(int mode, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // The key string is "mdoe" in both the saver and getMode; data already stored on devices
        // sits under that exact string, so both sides must keep it.
        editor.putInt("mdoe", mode);
        editor.apply();
    }

    public static int getMode(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // A never-saved mode reads as 2.
        int mode = setting.getInt("mdoe", 2);
        return mode;
    }

    /**
     * 打开应用多少次就显示评论界面
     */
    public static void saveOpenComment(int openComment, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("openComment", openComment);
        editor.apply();
    }

    /**
     * 获取打开应用多少次就显示评论界面
     */
    public static int getOpenComment(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // 0 until a threshold is saved.
        int openComment = setting.getInt("openComment", 0);
        return openComment;
    }

    /**
     * 保存点赞
     */
    public static void saveFabulous(Context context, String id, Boolean fabulous) {
        // The id itself becomes the key in the shared "userdata" file, so an id must not equal any
        // other key this class uses, such as "next" or "level". The Boolean argument is unboxed by
        // putBoolean, so null here throws NullPointerException.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(id, fabulous);
        editor.apply();
    }

    public static Boolean getFabulous(Context context, String id) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Unknown ids read as false; the primitive result is boxed into the Boolean return type.
        boolean fabulous = setting.getBoolean(id, false);
        return fabulous;
    }

    /**
     * 保存点赞数量
     */
    public static void saveFabulousNum(Context context, String id, String fabulousNum) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Appends "level" to the id, so id "42" stores under "42level"; this keeps the count apart
        // from the like flag saved under the bare id "42".
        editor.putString(id + "level", fabulousNum);
        editor.apply();
    }

    public static String getFabulousNum(Context context, String id) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns "" when no count was stored for that id.
        String fabulousNum = setting.getString(id + "level", "");
        return fabulousNum;
    }

    /**
     * 保存人生格言
     */
    public static void saveUserDesc(String userDesc, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("userDesc", userDesc);
        editor.apply();
    }

    public static String getUserDesc(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to a fixed motto text when the user has not saved one.
        String userDesc = setting.getString("userDesc", "书山有路勤为径，学海无涯苦作舟");
        return userDesc;
    }

    /**
     * 保存用户名
     */
    public static void saveUserName(String userName, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("userName", userName);
        editor.apply();
    }

    public static String getUserName(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Empty string until a name is saved.
        String userName = setting.getString("userName", "");
        return userName;
    }

    /**
     * 保存用户头像
     */
    public static void saveUserImg(String userImg, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("userImg", userImg);
        editor.apply();
    }

    public static String getUserImg(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to a fixed remote image address when no avatar has been saved.
        String userImg = setting.getString("userImg", "http://cdn.avatarhost.example/20201229193304.png");
        return userImg;
    }

    /**
     * 是否记录过登录信息
     */
    public static void saveLoginState(boolean loginState, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("Loginstate", loginState);
        editor.apply();
    }

    public static boolean getLoginState(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install reads as not logged in.
        boolean loginState = setting.getBoolean("Loginstate", false);
        return loginState;
    }

    /**
     * 是否第一次安装
     */
    public static void saveIsCheck(boolean is_check, Context context) {
        // Stores the "isCheck" flag, which the getter below treats as true until it is first
        // saved.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isCheck", is_check);
        editor.apply();
    }

    public static boolean getCheck(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to true, so this reads as true until some caller saves false.
        boolean is_check = setting.getBoolean("isCheck", true);
        return is_check;
    }

    /**
     * 机试考试是否提示
     */
    public static void saveIsShowComputerAlert(boolean failure, Context context) {
        // The parameter is named failure, but the value is simply stored as the alert flag.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isShowComputerAlert", failure);
        editor.apply();
    }

    public static boolean getComputerAlert(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to true, so the alert counts as enabled until a caller saves false.
        boolean failure = setting.getBoolean("isShowComputerAlert", true);
        return failure;
    }

    /**
     * 是否无法获取视频会员信息
     */
    public static void saveIsLimit(boolean is_limit, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isLimit", is_limit);
        editor.apply();
    }

    public static boolean getLimit(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to false under key "isLimit".
        boolean is_limit = setting.getBoolean("isLimit", false);
        return is_limit;
    }

    /**
     * 是否是在其他地方登录了账号
     */
    public static void saveOtherLogin(boolean is_other, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isOtherLogin", is_other);
        editor.apply();
    }

    public static boolean getOtherLogin(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to false; it changes only when a caller saves the flag.
        boolean is_other = setting.getBoolean("isOtherLogin", false);
        return is_other;
    }

    /**
     * 保存token
     */
    public static void saveToken(String token, Context context) {
        // Stored as given, with no encoding, under "token".
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public static String getToken(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns "" when no token has been saved.
        String token = setting.getString("token", "");
        return token;
    }

    /**
     * 账号level
     */
    public static int getLevel(Context context) {
        // Every level-switched getter in this class reads this value, so saving a new level
        // changes which flag family getLiveVip, getVideoVip and the rest consult.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Unset reads as 12, the Ms branch of the switches.
        int level = setting.getInt("level", 12);
        return level;
    }

    public static void saveLevel(Context context, int level) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("level", level);
        editor.apply();
    }

    /**
     * 是否第一次二级
     */
    public static void saveIsFrist2(boolean is_frist_second, Context context) {
        // Keys differ from the method names: "isSecond2" here, "isThird1" and "isFive1" below;
        // each getter uses the same literal as its saver.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isSecond2", is_frist_second);
        editor.apply();
    }

    public static boolean getFirst2(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // True until saved, so the first read on a new install reports a first visit.
        boolean is_frist_second = setting.getBoolean("isSecond2", true);
        return is_frist_second;
    }

    /**
     * 是否第一次三级
     */
    public static void saveIsFrist3(boolean is_frist_third_network, Context context) {
        // Stores under "isThird1"; getFirst3 reads the same key.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isThird1", is_frist_third_network);
        editor.apply();
    }

    public static boolean getFirst3(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to true, like getFirst2.
        boolean is_frist_third_network = setting.getBoolean("isThird1", true);
        return is_frist_third_network;
    }

    /**
     * 是否第一次五级
     */
    public static void saveIsFirst5(boolean is_frist_fifth, Context context) {
        // Stores under "isFive1"; getFirst5 reads the same key.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isFive1", is_frist_fifth);
        editor.apply();
    }

    public static boolean getFirst5(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to true, like getFirst2.
        boolean is_frist_fifth = setting.getBoolean("isFive1", true);
        return is_frist_fifth;
    }

    /**
     * 展示评论界面的次数
     */
    public static void saveCommentTime(int commentTime, Context context) {
        // Stores a counter of how often the comment screen was shown; incrementing is the caller's
        // job.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("commentTime", commentTime);
        editor.apply();
    }

    public static int getCommentTime(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // 0 before the first save.
        int commentTime = setting.getInt("commentTime", 0);
        return commentTime;
    }

    /**
     * 是否显示进入公众号界面
     */
    public static void saveIsJeep(boolean isShow, Context context) {
        // Flag under "isJeep"; the getter defaults to false.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isJeep", isShow);
        editor.apply();
    }

    public static boolean getIsJeep(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean isShow = setting.getBoolean("isJeep", false);
        return isShow;
    }

    /**
     * 字体大小
     */
    public static void saveFontSize(int fontSize, Context context) {
        // Stored as an int setting level, not a pixel size; the default below is 2.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("fontSize", fontSize);
        editor.apply();
    }

    public static int getFontSize(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Default 2 when unset.
        int fontSize = setting.getInt("fontSize", 2);
        return fontSize;
    }

    /**
     * 限制时间
     */
    public static void saveLimitTimes(int limit_times, Context context) {
        // Stored as an int under "limitTimes".
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("limitTimes", limit_times);
        editor.apply();
    }

    public static int getLimitTimes(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Default 60 when unset.
        int limit_times = setting.getInt("limitTimes", 60);
        return limit_times;
    }

    /**
     * 夜间模式
     */
    public static void saveNightMode(boolean nightMode, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("nightMode", nightMode);
        editor.apply();
    }

    public static boolean getNightMode(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to false, so the night setting is off until saved.
        boolean nightMode = setting.getBoolean("nightMode", false);
        return nightMode;
    }

    /**
     * 是否保存错题
     */
    public static void saveisSaveCuoti(boolean isSaveCuoti, Context context) {
        // Stores the flag under "isSaveCuoti".
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isSaveCuoti", isSaveCuoti);
        editor.apply();
    }

    public static boolean getSaveCuoti(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to true, so saving is on until the user turns it off.
        boolean isSaveCuoti = setting.getBoolean("isSaveCuoti", true);
        return isSaveCuoti;
    }

    /**
     * 保存成绩记录
     */
    public static void saveExamRecord(int level, Context context, int examScore, int  time) {
        // Read-modify-write on the whole list: load every stored record, append one, and serialize
        // the full list back under "grade". The list grows by one per call and only
        // clearExamRecord removes entries.
        List<ExamRecord> examRecords = getExamRecord(context);
        // getExamRecord returns null when nothing was ever stored, because Gson gives null for an
        // empty string, so a fresh list is started here.
        if (examRecords == null){
            examRecords =new ArrayList<>();
        }
        Gson gson = new Gson();
        String stringDate;
        // Pattern gives year, month, day, hour, minute and second with Chinese unit characters
        // between them; this text is kept for display while the Date object is stored too.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        stringDate = sdf.format(new Date());
        // Argument order is display string, level, score, Date, time; it must match the ExamRecord
        // constructor's parameters.
        ExamRecord examRecord = new ExamRecord(stringDate, level, examScore, new Date(),time);
        examRecords.add(examRecord);
        // Gson serializes the whole list, so the stored string grows with every record kept.
        String json = gson.toJson(examRecords);
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("grade", json);
        editor.apply();
    }

    public static List<ExamRecord> getExamRecord(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // "" when never saved, which makes fromJson return null rather than an empty list; callers
        // must handle null.
        String json = setting.getString("grade", "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<ExamRecord>, so Gson
        // builds ExamRecord objects rather than generic maps.
        List<ExamRecord> examRecords = gson.fromJson(json, new TypeToken<ArrayList<ExamRecord>>() {
        }.getType());
        return examRecords;
    }
    /**
     * 清除成绩记录
     */
    public static void clearExamRecord(Context context, int level) {
        // Removes every record whose level equals the argument and keeps the others; for stored
        // levels [1, 2, 1] and level 1, the rewritten list holds only the level-2 record.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String oldjson = setting.getString("grade", "");
        Gson gson = new Gson();
        List<ExamRecord> oldExamRecords  = gson.fromJson(oldjson, new TypeToken<ArrayList<ExamRecord>>() {
        }.getType());
        List<ExamRecord> newExamRecords = new ArrayList<>();
        // Nothing stored or an empty list: returns without writing anything.
        if (oldExamRecords == null||oldExamRecords.size() == 0){
            return;
        } else {
            for (int i = 0; i < oldExamRecords.size(); i++) {
                // First collects the matching records into a separate list, so the old list is not
                // changed while the loop walks it by index.
                if (oldExamRecords.get(i).getLevel() == level) {
                    newExamRecords.add(oldExamRecords.get(i));
                }
            }
            // removeAll drops from the old list each element that equals an element of the
            // collected list; those are the same object instances that were just collected.
            oldExamRecords.removeAll(newExamRecords);
            // Writes back even when no record matched, which stores the same content again.
            String json = gson.toJson(oldExamRecords);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString("grade", json);
            editor.apply();
        }
    }

    /**
     * 保存基础信息
     */
    public static void saveJcxx(int xxts, Context context) {
        // Stored as an int under the key "xxts".
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("xxts", xxts);
        editor.apply();
    }

    public static int getJcxx(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // 0 when unset.
        int xxts = setting.getInt("xxts", 0);
        return xxts;
    }

    /**
     * 是否淘宝
     */
    public static void saveIsTaobao(boolean isTaobao, Context context) {
        // Boolean flag under its own key, false until saved.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("IsTaobao", isTaobao);
        editor.apply();
    }

    public static boolean getTaobao(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean isTaobao = setting.getBoolean("IsTaobao", false);
        return isTaobao;
    }

    /**
     * 保存公告
     */
    public static void saveNotice(String notice, Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // Key is "notice1"; the getter uses the same string and returns "" when unset.
        editor.putString("notice1", notice);
        editor.apply();
    }

    public static String getNotice(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String notice = setting.getString("notice1", "");
        return notice;
    }

    /**
     * 保存微视课观看记录
     */
    public static void saveVideotime(Context context, List<VideoTime> videoTime, int videoId) {
        // Replaces the entire watch-time list for one video; the key is "videoTime" plus the id,
        // so videoId 7 stores under "videoTime7".
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        Gson gson = new Gson();
        String json = gson.toJson(videoTime);
        editor.putString("videoTime" + videoId, json);
        editor.apply();
    }

    public static List<VideoTime> getVideotime(Context context, int videoId) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String json = setting.getString("videoTime" + videoId, "");
        Gson gson = new Gson();
        // Returns null for a video id that has no saved list, since the stored default is an empty
        // string.
        List<VideoTime> videoTime = gson.fromJson(json, new TypeToken<ArrayList<VideoTime>>() {
        }.getType());
        return videoTime;
    }

    /**
     * 保存关注公众号
     */
    public static void saveOfficialAccount(Context context, String officialAccount) {
        // Stores the account name as plain text under "officialAccount".
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("officialAccount", officialAccount);
        editor.apply();
    }

    public static String getOfficialAccount(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to a fixed account name when none has been saved.
        String officialAccount = setting.getString("officialAccount", "等考宝典计算机等级考试");
        return officialAccount;
    }

    /**
     * 保存成绩查询URL
     */
    public static void saveScoreUrl(Context context, String scoreUrl) {
        // A URL saved here overrides the constant default in the getter.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("scoreUrl", scoreUrl);
        editor.apply();
    }

    public static String getScoreUrl(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Uses the URL class constant until a server-supplied address is saved.
        String scoreUrl = setting.getString("scoreUrl", URL.MINE_CJCX_URL);
        return scoreUrl;
    }

    /**
     * 保存证书查询URL
     */
    public static void saveCertificateUrl(Context context, String certificateUrl) {
        // A URL saved here overrides the constant default in the getter.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("certificateUrl", certificateUrl);
        editor.apply();
    }

    public static String getCertificateUrl(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Uses the URL constant for the certificate query page until another address is saved.
        String certificateUrl = setting.getString("certificateUrl", URL.MINE_ZSCX_URL);
        return certificateUrl;
    }

    /**
     * 保存分析报告URL
     */
    public static void saveFxbgUrl(Context context, String fxbgUrl) {
        // A URL saved here overrides the constant default in the getter.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("fxbgUrl", fxbgUrl);
        editor.apply();
    }

    public static String getFxbgUrl(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Uses the URL constant for the analysis report page until another address is saved.
        String fxbgUrl = setting.getString("fxbgUrl", URL.MINE_CJFX_URL);
        return fxbgUrl;
    }

    /**
     * 保存证书邮寄URL
     */
    public static void saveCertificatePost(Context context, String certificatePost) {
        // A URL saved here overrides the constant default in the getter.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("certificatePost", certificatePost);
        editor.apply();
    }

    public static String getCertificatePost(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Uses the URL constant for the certificate mailing page until another address is saved.
        String certificatePost = setting.getString("certificatePost", URL.MINE_ZSZY_URL);
        return certificatePost;
    }

    /**
     * 保存下载模拟系统URL
     */
    public static void saveComputerDownUrl(Context context, String computerDownUrl) {
        // A URL saved here overrides the constant default in the getter.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("computerDownUrl", computerDownUrl);
        editor.apply();
    }

    public static String getComputerDownUrl(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Uses the URL constant for the simulator download until another address is saved.
        String computerDownUrl = setting.getString("computerDownUrl", URL.COMPUTER_DOWNLOAD_URL);
        return computerDownUrl;
    }

    /**
     * 保存下载软件URL
     */
    public static void saveSoftDownUrl(Context context, String softDownUrl) {
        // A URL saved here overrides the constant default in the getter.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("softDownUrl", softDownUrl);
        editor.apply();
    }

    public static String getSoftDownUrl(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Uses the URL constant for the software download until another address is saved.
        String softDownUrl = setting.getString("softDownUrl", URL.MINE_RJXZ_URL);
        return softDownUrl;
    }

    /**
     * 保存领取资料URL
     */
    public static void saveFilesDownUrl(Context context, String filesDownUrl) {
        // A URL saved here overrides the constant default in the getter.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("filesDownUrl", filesDownUrl);
        editor.apply();
    }

    public static String getFilesDownUrl(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Uses the URL constant for the materials link until another address is saved.
        String filesDownUrl = setting.getString("filesDownUrl", URL.MINE_ZLLQ_URL);
        return filesDownUrl;
    }

    /**
     * 保存基础、强化、直播介绍文字记录
     */
    public static void saveGetInformation(Context context, String getInformation) {
        // Stores the text under "information"; the getter returns "" until saved.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("information", getInformation);
        editor.apply();
    }
    public static String getInformation(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String getInformation = setting.getString("information", "");
        return getInformation;
    }
    /**
     * 保存基础、强化、直播介绍文字记录
     */
    public static void saveGetInformation1(Context context, String getInformation) {
        // Same purpose as saveGetInformation but under its own key "information1", so the two
        // values are independent.
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("information1", getInformation);
        editor.apply();
    }
    public static String getInformation1(Context context) {
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Unlike getInformation, this falls back to a fixed non-empty string.
        String getInformation = setting.getString("information1", "dkbd");
        return getInformation;
    }

    /**
     * Stores raw JSON text; getComputer parses it into ComputerQuestion each time it is read.
     */
    public static void saveComputer(Context context,String computerDesc){
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("computerDesc", computerDesc);
        editor.apply();
    }
    public static ComputerQuestion getComputer(Context context){
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // An unsaved value is read as "" and passed to JsonUtils.getJson unchanged.
        String result = setting.getString("computerDesc", "");
        ComputerQuestion computerQuestion =JsonUtils.getJson(result,ComputerQuestion.class);
        return computerQuestion;
    }


    /**
     * Named set rather than save; stores the product JSON under "product1num", which getProduct
     * parses into a Product on every read.
     */
    public static void setProduct(String product,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("product1num", product);
        editor.apply();
    }
    public static Product getProduct(Context context){
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // An unsaved value is read as "" and passed to JsonUtils.getJson unchanged.
        String result = setting.getString("product1num","");
        Product product = JsonUtils.getJson(result,Product.class);
        return product;
    }

    public static void saveIsOpenComputer(boolean isOpenComputer,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Plain flag under "isOpenComputer"; the getter defaults to false.
        editor.putBoolean("isOpenComputer", isOpenComputer);
        editor.apply();
    }
    public static boolean getIsOpenComputer(Context context){
        SharedPreferences setting = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return   setting.getBoolean("isOpenComputer", false);
    }
    /**
     * Returns the stored course JSON as a raw string without parsing it; "" when unset.
     */
    public static String getCourseLive(Context context){
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String courseJson = setting.getString("courseJson", "");
        return courseJson;
    }
    /**
     * Stores the string as given, so callers must already have serialized it.
     */
    public static void saveCourseLive(String courseJson,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("courseJson", courseJson);
        editor.apply();
    }
    public static boolean  getFirstWxLogin(Context context){
        SharedPreferences setting = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to true until saveFirstWxLogin writes false.
        return setting.getBoolean("FirstWxLogin", true);
    }
    public static void  saveFirstWxLogin(boolean FirstWxLogin,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FirstWxLogin", FirstWxLogin);
        editor.apply();
    }

}
