/*
 * Adapts a list owned by the caller to rows inflated from one layout. onCreateViewHolder inflates
 * layoutRes, asks the subclass for a holder through setComViewHolder and attaches the row click.
 * onBindViewHolder passes the list item at that position to onBindItem.
 */
package com.dalvalia.secondoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One-layout list adapter. It keeps the caller's list by reference, so changing that list and
 * calling notifyDataSetChanged is enough.
 */
public abstract class CommonRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<T> list;
    private final int layoutRes;
    private ComViewHolder.OnItemClickListener onItemClickListener;

    public CommonRecyAdapter(Context context, List<T> list, int layoutRes) {
        this.context = context;
        this.list = list;
        this.layoutRes = layoutRes;
    }

    protected abstract ComViewHolder setComViewHolder(View view, int viewType);

    /**
     * This does nothing by default, so a subclass that does not override it shows the layout
     * unfilled.
     */
    public void onBindItem(RecyclerView.ViewHolder holder, int position, T item) {
    }

    public void setOnItemClickListener(ComViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ComViewHolder holder = setComViewHolder(view, viewType);
        // The layout position counts headers of a wrapping list (XRecyclerView), as TabPopWind expects.
        view.setOnClickListener(v -> {
            // The listener is read when the click happens, so one set after the rows exist still
            // takes effect. With no listener set, the click is ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition(), v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is ever bound from it.
        return list == null ? 0 : list.size();
    }
}
