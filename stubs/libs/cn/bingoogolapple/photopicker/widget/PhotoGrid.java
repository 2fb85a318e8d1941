// Part of the stand-in for BGAPhotoPicker's photo layouts (not served): square cells, three to a row.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

abstract class PhotoGrid extends ViewGroup {
    private final int gap;

    PhotoGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is fixed at 4dp and the grid at three columns, where the library's layout takes
        // its spacing and column count from attributes.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /** An image cell showing the photo at path (a URL or a file). */
    ImageView photo(String path) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(path).into(image);
        return image;
    }

    private int cell(int width) {
        return Math.max(0, (width - 2 * gap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + 2) / 3;
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % 3 * (cell + gap);
            int top = i / 3 * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
