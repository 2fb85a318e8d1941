package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded cover image of the link lists (item_public_link); the clipping is RoundImageView's.
 */
public class OvalImageView extends RoundImageView {

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
