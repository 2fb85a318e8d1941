/*
 * A ScrollView that reports each change of scroll position to one optional listener, passing
 * itself along with the new and previous offsets.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HoldTabScrollView extends ScrollView {
    /**
     * Holds a single listener: setting a new one replaces the old, and null stops the
     * notifications.
     */
    private ScrollViewListener scrollViewListener = null;

    public HoldTabScrollView(Context context) {
        super(context);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ScrollViewListener {
        void onScrollChanged(HoldTabScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the listener is called after ScrollView's own handling of
        // the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
