package com.dalvalia.secondoffice.view;

import android.content.Context;

/**
 * 专属权益弹框: a KnowTipsDialog with the equity's name as title and its details as text. The
 * confirm button only calls the listener, which dismisses it.
 */
public class ZbDialog extends KnowTipsDialog {

    public ZbDialog(Context context, String title, String desc, String details, int type, boolean isVip) {
        super(context, title, details, "我知道了");
    }
}
