/*
 * Shows the mock-exam records the server returns for the level saved in preferences. onCreate
 * builds the views and a CommonRecyAdapter over dataList, then calls getTranscript once. The
 * request runs on the io scheduler and its callbacks run on the main thread, where they refill
 * dataList and call showEmpty to switch between the list and the empty view. The adapter holds the
 * same dataList object, so the list is cleared and refilled in place rather than replaced.
 */
package com.dalvalia.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.TranscriptBeans;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考试记录：the mock-exam scores the server stored for this level (RandomSelectAct uploads them
 * with type 2 through setExamScore).
 */
public class TranscriptActivity extends BaseActivity {
    private RecyclerView recycleView;
    private View noData;
    /**
     * This is the list object the adapter keeps; assigning a new list here would leave the adapter
     * drawing the old one.
     */
    private List<TranscriptBeans.DataBean> dataList = new ArrayList<>();
    private CommonRecyAdapter<TranscriptBeans.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_order);
        ((TextView) findViewById(R.id.title)).setText("考试记录");
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        recycleView = findViewById(R.id.recycle_list);
        noData = findViewById(R.id.no_data);
        ((TextView) findViewById(R.id.no_data_desc)).setText("暂无考试记录");
        adapter = new CommonRecyAdapter<TranscriptBeans.DataBean>(this, dataList, R.layout.item_transcript) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ComViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, TranscriptBeans.DataBean bean) {
                // Each row looks its views up on the item view every time it is bound. For an
                // integer getTime() of 125 the duration line reads 用时2分5秒, because 125 / 60 = 2
                // and 125 % 60 = 5.
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.item_time)).setText(bean.getCreateTime());
                // time is the exam's duration in seconds
                ((TextView) item.findViewById(R.id.item_second)).setText("用时" + bean.getTime() / 60 + "分" + bean.getTime() % 60 + "秒");
                ((TextView) item.findViewById(R.id.item_score)).setText(bean.getScore() + "分");
            }
        };
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        getTranscript();
    }

    /**
     * 获取成绩单
     */
    private void getTranscript() {
        // The fixed parameters are applyType 4, type 2 and size 30. No page parameter is sent, so
        // only what this one call returns is shown.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        map.put("type", "2");
        map.put("size", "30");
        // Levels 12, 8, 5 and 6 map to softwareType 1, 2, 3 and 4; for example, level 8 sends "2".
        // Any other level, including an unset one, sends no softwareType at all.
        int level = SpUtilsHelper.getInt(this, "level");
        if (level == 12) {
            map.put("softwareType", "1");
        } else if (level == 8) {
            map.put("softwareType", "2");
        } else if (level == 5) {
            map.put("softwareType", "3");
        } else if (level == 6) {
            map.put("softwareType", "4");
        }
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .getTranscriptBeans(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TranscriptBeans>(this) {
                    @Override
                    public void onSuccess(BaseResponse<TranscriptBeans> response) {
                        // The list is cleared first, so a reply whose data or inner data is null
                        // leaves the list empty instead of showing old rows, and the empty view is
                        // then shown.
                        dataList.clear();
                        if (response.getData() != null && response.getData().getData() != null) {
                            dataList.addAll(response.getData().getData());
                        }
                        adapter.notifyDataSetChanged();
                        showEmpty(dataList.isEmpty());
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // A server error code and a network failure both leave the empty view
                        // showing; only onFailure also shows a toast.
                        showEmpty(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showEmpty(true);
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * The list and the empty view are always set to opposite visibility.
     */
    private void showEmpty(boolean empty) {
        recycleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
