/*
 * Draws an ImageView clipped to a rounded rectangle with fixed 15-pixel corners. onLayout caches
 * the view's size, and onDraw builds a closed path from those cached values out of straight edges
 * and quadratic corner curves. It then clips the canvas to that path before letting ImageView draw
 * inside it.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    float width, height;
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //大于18版本的系统可以不加
        if (Build.VERSION.SDK_INT < 18) {
            // Software rendering is forced below API level 18, where Canvas.clipPath is not
            // supported under hardware acceleration.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width and height stay 0 until the first layout, so a draw before that skips clipping
        // through the size check below.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is in raw pixels, not dp, so the corners look smaller on denser screens.
        int radius = 15;
        // Clipping happens only when both sides exceed the radius; a 10x40 view, for example, is
        // drawn with square corners.
        if (width > radius && height > radius) {
            Path path = new Path();
            //起点
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            //上面的横线
            path.quadTo(width, 0, width, radius);
            //右上角
            path.lineTo(width, height - radius);
            //右边的竖线
            path.quadTo(width, height, width - radius, height);
            //右下角
            path.lineTo(radius, height);
            //下面的横线
            path.quadTo(0, height, 0, height - radius);
            //左下角
            path.lineTo(0, radius);
            //左边的竖线
            path.quadTo(0, 0, radius, 0);
            //左上角
            canvas.clipPath(path);//按照上述顺序圈起
        }
        // The image is drawn after clipPath, so anything outside the rounded path is discarded.
        super.onDraw(canvas);
    }
}
