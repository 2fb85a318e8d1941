/*
 * Wraps Glide for loading images into views. Each method starts a request tied to the given
 * context, loads a URL or resource id and applies one look: as is, center-cropped, circular,
 * circular with a default head picture, or with rounded corners. The rounded-corner versions share
 * one helper that turns a dp radius into pixel options.
 */
package com.dalvalia.secondoffice.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalvalia.secondoffice.R;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /**
     * Applies no transform, so scaling follows the view's own scaleType.
     */
    public static void into(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a packaged resource id instead of a URL.
     */
    public static void into(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Crops the picture to fill the view before it is shown.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void intoWithCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * 圆形头像，加载失败时显示默认头像
     */
    public static void intoHead(Context context, String url, ImageView imageView) {
        // The same default head picture is shown while loading and again when the load fails.
        Glide.with(context).load(url).circleCrop()
                .placeholder(R.drawable.touxiang_icon).error(R.drawable.touxiang_icon).into(imageView);
    }

    /**
     * 圆角图片，radius in dp (0: square corners)
     */
    public static void loadImageRc(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped picture
        // and not on a scaled-down one.
        Glide.with(context).load(url).apply(roundOptions(context, radius)).into(imageView);
    }

    /**
     * Same rounding for a packaged resource.
     */
    public static void loadImageRcLocal(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context).load(resId).apply(roundOptions(context, radius)).into(imageView);
    }

    private static RequestOptions roundOptions(Context context, int radius) {
        // Converts dp to pixels and truncates: radius 8 at density 2.75 gives 22 px. A radius of
        // 0, or one that truncates to 0, falls back to a plain center crop.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        // RoundedCorners takes only a positive radius.
        return px > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px))
                : new RequestOptions().centerCrop();
    }
}
