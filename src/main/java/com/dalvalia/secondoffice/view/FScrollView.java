/*
 * A ScrollView that claims a touch stream only when the finger moves more vertically than
 * horizontally, leaving other gestures to its children. It stores the coordinates of every event
 * it sees and compares each move against the one before.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * @Description :类的描述：防止滑动冲突
 */
public class FScrollView extends ScrollView {
    /**
     * Coordinates of the previous event seen by onInterceptTouchEvent, updated after every event,
     * including DOWN.
     */
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;
    public FScrollView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent){
        boolean intercept = false;
        float x = motionEvent.getX();
        float y = motionEvent.getY();

        switch(motionEvent.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                // Passed on so ScrollView can set up its own state for the gesture; its result is
                // discarded and DOWN is never intercepted.
                super.onInterceptTouchEvent(motionEvent);
                intercept = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;

                // Compares per-event deltas: a move of (3, 10) pixels is intercepted, while (10,
                // 3) or an even (5, 5) is not, and the choice is made again on each move.
                if(Math.abs(deltaX) < Math.abs(deltaY)){
                    intercept = true;
                }else {
                    intercept = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                intercept = false;
                break;
            default:
                break;
        }

        // Updated for every action so that the next MOVE measures from the latest point, not from
        // where the gesture began.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercept;
    }
}
