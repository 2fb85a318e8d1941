/*
 * Supplies pictures for HTML text shown in a TextView. Html.fromHtml calls getDrawable for each
 * img tag and needs a Drawable at once, so an empty UrlDrawable is returned and Glide fills it
 * later. When the bitmap arrives it may be recompressed, is shrunk to the text width if wider, and
 * is set into the holder; the text is then set again so the view lays the new size out. The
 * compression settings are shared by every later load.
 */
package com.dalvalia.secondoffice.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

/**
 * Loads the &lt;img&gt; pictures of an HTML text through Glide: each image is drawn in place once
 * it arrives, scaled to the text view's width, and the text is laid out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    /**
     * Off by default; quality 50 is used only after enableCompressImage turns compression on.
     */
    private boolean compressImage = false;
    private int qualityImage = 50;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    /**
     * 是否压缩图片，以及压缩质量 (JPEG quality 0-100)
     */
    public void enableCompressImage(boolean compressImage, int qualityImage) {
        // Read when each image arrives, not when it is requested, so a change also affects loads
        // still running.
        this.compressImage = compressImage;
        this.qualityImage = qualityImage;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Starts with empty bounds, so it takes no space in the text until the load sets them.
        UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = compressImage ? compress(resource) : resource;
                Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Width inside the padding; it is 0 or less before layout, in which case the image
                // keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio, multiplying first so integer division loses little:
                    // 1200x800 into a 600-wide view becomes 600x400.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.setBounds(0, 0, width, height);
                // The text measures the outer holder, while the inner drawable does the drawing,
                // so both need the same bounds.
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // Setting the same text again makes the view measure the image's new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private Bitmap compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas are lost, and the bitmap is decoded
        // again so the compression loss actually shows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, qualityImage, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Holder handed to the text before the picture exists; until drawable is set it draws nothing.
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
