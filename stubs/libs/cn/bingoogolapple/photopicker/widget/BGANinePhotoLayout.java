// Stand-in for BGAPhotoPicker's BGANinePhotoLayout (not served): up to nine photos as image cells; taps go to the Delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends PhotoGrid {
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private int mCurrentClickItemPosition;

    /**
     * Attributes of this layout's own are not read here, unlike the library's view, which takes
     * its styling from attrs.
     */
    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos != null ? photos : new ArrayList<>();
        removeAllViews();
        // Even a single photo is shown as one grid cell here, while the library can show a lone
        // photo large.
        for (int i = 0; i < Math.min(mData.size(), 9); i++) {
            final int position = i;
            View cell = photo(mData.get(i));
            cell.setOnClickListener(v -> {
                mCurrentClickItemPosition = position;
                if (mDelegate == null) {
                    return;
                }
                // with more than nine photos the last cell stands for the rest
                if (position == 8 && mData.size() > 9) {
                    mDelegate.onClickExpand(this, v, position, mData.get(position), mData);
                } else {
                    mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
                }
            });
            addView(cell);
        }
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    public String getCurrentClickItem() {
        return mData.get(mCurrentClickItemPosition);
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
