package com.dalvalia.secondoffice.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times from the server come as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
    }

    /**
     * true when time1 is at or after time2; false when either cannot be read.
     */
    public static boolean compareNowTime(String time1, String time2) {
        try {
            return !parse(time1).before(parse(time2));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Whole seconds from start to end, as text ("0" when either cannot be read).
     */
    public static String getTimeDifference(String start, String end) {
        try {
            return String.valueOf((parse(end).getTime() - parse(start).getTime()) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 倒计时：shows the seconds as three hour digits, two minute digits and two second digits.
     */
    public static void generateTime(long time, TextView hour100, TextView hour10, TextView hour1,
                                    TextView minute10, TextView minute1, TextView second10, TextView second1) {
        long hours = time / 3600;
        long minutes = time % 3600 / 60;
        long seconds = time % 60;
        hour100.setText(String.valueOf(hours / 100 % 10));
        hour10.setText(String.valueOf(hours / 10 % 10));
        hour1.setText(String.valueOf(hours % 10));
        minute10.setText(String.valueOf(minutes / 10));
        minute1.setText(String.valueOf(minutes % 10));
        second10.setText(String.valueOf(seconds / 10));
        second1.setText(String.valueOf(seconds % 10));
    }
}
