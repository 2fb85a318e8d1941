/*
 * Adds nothing to ViewPager; the two constructors let it be created in code or inflated from
 * layout XML.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Question pager of RandomSelectAct.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
