// Stand-in for MagicIndicator's IPagerIndicator (not served): a View drawn over the row of titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** Places the indicator between two titles: at from when positionOffset is 0, at to when it is 1. */
    void onPageScrolled(View from, View to, float positionOffset);
}
