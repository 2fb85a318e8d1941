// Stand-in for BGABaseAdapter's BGAViewHolderHelper (not served): the row view BGARecyclerViewAdapter fills.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGAViewHolderHelper extends RecyclerView.ViewHolder {
    public BGAViewHolderHelper(View convertView) {
        super(convertView);
    }

    public View getConvertView() {
        return itemView;
    }
}
