/*
 * Lists the past-exam papers of one topic in a two-column grid and opens
 * ComprehensiveDetailsActivity for the tapped paper. onCreate calls initView before initData
 * because initData refreshes the adapter that initView creates. initData fills listData from the
 * extras and sets the title and type fields, which the click handler reads when it builds the
 * details extras.
 */
package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:综合应用专题
 */

public class ComprehensiveTopicActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.recycle_comprehensive)
    RecyclerView recycleComprehensive;
    /**
     * Shared by reference with the adapter, so initData refills it in place and then notifies the
     * adapter.
     */
    private List<String> listData = new ArrayList<>();
    private CommonRecyAdapter<String> adapter;
    private int type;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_comprehensive_topic);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        adapter = new CommonRecyAdapter<String>(this, listData, R.layout.item_zjlx_list) {
            @Override
            protected ComViewHolder setComViewHolder(View inflate, int viewType) {
                return new ViewHolder(inflate);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, String item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(item);
            }
        };
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleComprehensive.setLayoutManager(linearLayoutManager);
        recycleComprehensive.setAdapter(adapter);
        // The adapter position is zero-based, so the third tile sends position 3 and a title
        // ending in "3". titleType is the plain topic title, which the details screen matches to
        // choose the video segment.
        adapter.setOnItemClickListener((position, view) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("position", position + 1);
            bundle.putString("title", title + "真题" + (position + 1));
            bundle.putString("titleType",title);
            goToActivity(ComprehensiveDetailsActivity.class, bundle);
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishThis();
    }

    /**
     * With no extras the list stays empty and the title field keeps its empty default.
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        listData.clear();
        if (extras != null) {
            title = extras.getString("title");
            type = extras.getInt("type");
            int totalNum = extras.getInt("totalNum");
            tvTitle.setText(title);
            // Runs from 1 to totalNum inclusive; a missing totalNum reads as 0 and leaves the list
            // empty.
            for (int i = 1; i < totalNum + 1; i++) {
                listData.add("历年真题(" + i + ")\n" + title);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the single title view for each grid tile; the adapter creates it in setComViewHolder
     * and casts to it in onBindItem.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title_zjlx)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
