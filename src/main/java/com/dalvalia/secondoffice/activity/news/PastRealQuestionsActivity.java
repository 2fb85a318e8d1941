/*
 * Shows a two-column grid of sample past-exam entries, each with a top line, a numbered title, a
 * question count and an exam button. initView builds an adapter over dataList and attaches it to
 * the grid. initData then fills that list and tells the adapter to redraw. The back control
 * finishes the screen.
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
import com.dalvalia.secondoffice.mode.PastRealQuestionsBean;

import java.util.ArrayList;
import java.util.List;

public class PastRealQuestionsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView titleText;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private CommonRecyAdapter<PastRealQuestionsBean> adapter;
    /**
     * This list is passed to the adapter in initView. initData adds entries to it and then calls
     * notifyDataSetChanged.
     */
    private List<PastRealQuestionsBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_real_questions);
        ButterKnife.bind(this);
        // initView must run first, because initData calls adapter.notifyDataSetChanged and adapter
        // stays null until initView sets it.
        initView();
        initData();
    }


    private void initData() {
        // Makes nine entries, i from 0 to 8. For i = 0 the title format gets 1 and the count
        // format gets 20; for i = 8 they get 9 and 28.
        for (int i = 0; i < 9; i++) {
            dataList.add(new PastRealQuestionsBean(
                    getResources().getString(R.string.ms_office),
                    getResources().getString(R.string.past_real_questions, i + 1),
                    getResources().getString(R.string.past_real_questions_num, i + 20)
            ));
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        titleText.setText(getResources().getString(R.string.past_real_questions_title));
        // setComViewHolder creates a ViewHolder for each item view and onBindItem casts back to
        // it, so both methods must use the same holder type.
        adapter = new CommonRecyAdapter<PastRealQuestionsBean>(this, dataList, R.layout.item_past_real_questions) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new PastRealQuestionsActivity.ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, PastRealQuestionsBean data) {
                ViewHolder h = (ViewHolder) holder;
                // With a null item the three texts are not set and keep whatever the reused holder
                // showed before.
                if (data != null) {
                    h.tvPastRealQuestionsTopDesc.setText(data.getTopTitle());
                    h.tvPastRealQuestionsTitle.setText(data.getPastRealQuestionsNumStr());
                    h.tvPastRealQuestionsNums.setText(data.getNum());
                }

                h.tvPastRealQuestionsDoExam.setOnClickListener(view -> {

                });

            }
        };
        // With two columns, the nine entries fill four full rows and half of a fifth.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(adapter);

    }

    /**
     * Holds the views of one grid cell. Its constructor binds them by id within the item view it
     * is given.
     */
    static class ViewHolder extends ComViewHolder {

        @BindView(R.id.tvPastRealQuestionsTopDesc)
        TextView tvPastRealQuestionsTopDesc;


        @BindView(R.id.tvPastRealQuestionsTitle)
        TextView tvPastRealQuestionsTitle;

        @BindView(R.id.tvPastRealQuestionsNums)
        TextView tvPastRealQuestionsNums;

        @BindView(R.id.tvPastRealQuestionsDoExam)
        TextView tvPastRealQuestionsDoExam;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishThis();
    }
}
