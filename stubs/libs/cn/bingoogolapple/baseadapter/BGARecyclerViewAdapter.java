// Stand-in for BGABaseAdapter's BGARecyclerViewAdapter (not served): one row layout, filled by fillData.
package cn.bingoogolapple.baseadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGAViewHolderHelper> {
    protected final int mItemLayoutId;
    protected List<M> mData = new ArrayList<>();

    /** recyclerView is the list this adapter is set on (the caller sets it). */
    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Shows data (kept, not copied). */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public BGAViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BGAViewHolderHelper(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BGAViewHolderHelper helper, int position) {
        fillData(helper, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
