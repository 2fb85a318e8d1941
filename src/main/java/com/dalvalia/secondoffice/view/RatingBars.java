/*
 * A RatingBar with a float setter and a narrower listener that passes on only the new rating,
 * dropping the bar and the fromUser flag.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级评分条: shows a review's stars (setStar) and reports the stars the user picks.
 */
public class RatingBars extends RatingBar {

    public RatingBars(Context context) {
        super(context);
    }

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // Replaces any earlier listener; because fromUser is dropped, ratings set through setStar
        // also reach the listener.
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> listener.onRatingChange(rating));
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
