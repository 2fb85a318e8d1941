/*
 * Feeds a scrolling banner with one text line per buyer. onCreateHolder builds the line in code
 * with newLine instead of inflating a layout, and onBindView writes the buyer's name followed by a
 * fixed purchase phrase. newLine and LineHolder are not private, so TopLineAdapter1 reuses the
 * same line and holder.
 */
package com.dalvalia.secondoffice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.model.LimitedOffers;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 限时抢购的购买动态: one line per recent buyer, scrolled by the banner.
 */
public class TopLineAdapter extends BannerAdapter<LimitedOffers.UserPurchaseInfoBean, TopLineAdapter.LineHolder> {
    private final Context context;

    public TopLineAdapter(List<LimitedOffers.UserPurchaseInfoBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public LineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new LineHolder(newLine(context));
    }

    @Override
    public void onBindView(LineHolder holder, LimitedOffers.UserPurchaseInfoBean data, int position, int size) {
        holder.textView.setText(data.getUserName() + " 刚刚购买了该课程");
    }

    /**
     * A banner page must fill the banner, so the line is MATCH_PARENT both ways.
     */
    static TextView newLine(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // A single line keeps a long name from wrapping inside the fixed banner height. Size 12 is
        // in scaled pixels, the default unit of setTextSize.
        textView.setSingleLine(true);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#666666"));
        return textView;
    }

    public static class LineHolder extends RecyclerView.ViewHolder {
        TextView textView;

        /**
         * The holder takes the TextView itself as its item view, so textView and itemView are the
         * same object.
         */
        LineHolder(@NonNull TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
