/*
 * Holds only the inflated row view for CommonRecyAdapter. It also declares the click callback the
 * adapter calls with the row position and the clicked view.
 */
package com.dalvalia.secondoffice.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of CommonRecyAdapter rows.
 */
public class ComViewHolder extends RecyclerView.ViewHolder {

    public ComViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
