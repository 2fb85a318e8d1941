package com.dalvalia.secondoffice.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {

    /**
     * 1 to 4 give "A" to "D"; any other option gives "".
     */
    public static String getAnswerStr(int position) {
        switch (position) {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
                return "C";
            case 4:
                return "D";
            default:
                return "";
        }
    }

    /**
     * 复制到剪贴板；the callers show their own message.
     */
    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    public static String getDataStr(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Shows a local image through Glide, so large art is scaled to the view.
     */
    public static void setImage(Context context, int resId, ImageView imageView) {
        GlideUtils.into(context, resId, imageView);
    }

    public static boolean emailFormat(String email) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
