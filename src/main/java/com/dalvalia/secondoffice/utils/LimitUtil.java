package com.dalvalia.secondoffice.utils;

import android.app.Activity;

/**
 * The free-use counter for non-members (the newer form of PermissionUtil.isJeep, on SpUtilsHelper's
 * keys).
 */
public class LimitUtil {

    private static LimitUtil limitUtil;

    private LimitUtil() {
    }

    public static synchronized LimitUtil getInstance() {
        if (limitUtil == null) {
            limitUtil = new LimitUtil();
        }
        return limitUtil;
    }

    /**
     * While "commentTime" is at most "limitTimes" the use is free and counted; past it, pay() runs.
     */
    public void isJeep(Activity context, PayInterface payInterface) {
        int commentTime = SpUtilsHelper.getInt(context, "commentTime");
        int limitTimes = SpUtilsHelper.getInt(context, "limitTimes");
        if (commentTime <= limitTimes) {
            SpUtilsHelper.setInt(context, "commentTime", commentTime + 1);
        } else if (payInterface != null) {
            payInterface.pay();
        }
    }

    public interface PayInterface {
        void pay();
    }
}
