// Stand-in for MagicIndicator's LinePagerIndicator (not served): a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private float left;
    private float right;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The first colour is used. */
    public void setColors(Integer... colors) {
        // This stub keeps only the first colour, while MagicIndicator's LinePagerIndicator blends
        // the listed colours as the pages scroll.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void onPageScrolled(View from, View to, float positionOffset) {
        left = edge(from, -1) + (edge(to, -1) - edge(from, -1)) * positionOffset;
        right = edge(from, 1) + (edge(to, 1) - edge(from, 1)) * positionOffset;
        invalidate();
    }

    // side -1: left edge, 1: right edge of the line under this title
    private float edge(View title, int side) {
        float width = title.getWidth();
        // This stub measures a TextView's own text here, while MagicIndicator asks
        // IMeasurablePagerTitleView for the content edges.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            width = text.getPaint().measureText(text.getText().toString());
        }
        return title.getLeft() + title.getWidth() / 2f + side * width / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
