/*
 * Lists user comments for one course type. initView reads the stored level and the type argument
 * and sets up an adapter over beanList. initData then requests comments with those values on an IO
 * thread and handles the result on the main thread. A non-empty result replaces the list; an empty
 * or null result, or an error code, shows a no-comments state, and a network failure shows a
 * no-network state. An UpdateEvaluation event re-runs the request, so initView must have run
 * before any event arrives.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.Base2Fragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.Comment;
import com.dalvalia.secondoffice.model.UpdateEvaluation;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluationFragment extends Base2Fragment {

    @BindView(R.id.recycle_evaluation)
    RecyclerView recycleEvaluation;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * The adapter draws from this same list object, so it is changed in place and never
     * reassigned.
     */
    private List<Comment.DataBean> beanList = new ArrayList<>();
    /**
     * Receives a copy of each non-empty response alongside beanList.
     */
    private List<Comment.DataBean> totalList = new ArrayList<>();
    private CommonRecyAdapter<Comment.DataBean> adapter;
    /**
     * -1 stays only when the fragment has no arguments; a bundle without "type" yields 0 and still
     * triggers a request.
     */
    private int type = -1;
    /**
     * Read once at view creation; later refreshes reuse this value.
     */
    private int level;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evaluation_fragment, null);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        level = SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()),"level");
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Each row is inflated from item_evaluation and wrapped in the ViewHolder below, which
        // onBindItem casts back to reach the fields.
        adapter = new CommonRecyAdapter<Comment.DataBean>(getActivity(), beanList, R.layout.item_evaluation) {

            @Override
            protected ComViewHolder setComViewHolder(View inflate, int viewType) {
                return new ViewHolder(inflate);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Comment.DataBean model) {
                ((ViewHolder) holder).item_name.setText(model.getUserName());
                ((ViewHolder) holder).item_content.setText(model.getContent());
                ((ViewHolder) holder).item_time.setText(model.getCreateTime());
                GlideUtils.intoHead(getActivity(), model.getUserPic(), ((ViewHolder) holder).item_head);
                ((ViewHolder) holder).item_star.setStar(model.getEvaluate());
            }

        };

        // Vertical scrolling is turned off, so the RecyclerView does not scroll by itself; the
        // items are laid out top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycleEvaluation.setLayoutManager(manager);
        recycleEvaluation.setAdapter(adapter);
    }

    /**
     * Skips the request when there were no arguments.
     */
    private void initData() {
        if (type == -1) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "4");
        String softwareTypes = "";
        // Maps level to the softwareType parameter: 12 gives "1", 8 gives "2", 5 gives "3", 6
        // gives "4". Any other level sends an empty string.
        if (level == 12) {
            softwareTypes = "1";
        } else if (level == 8) {
            softwareTypes = "2";
        } else if (level == 5) {
            softwareTypes = "3";
        } else if (level == 6) {
            softwareTypes = "4";
        }
        map.put("softwareType", softwareTypes);
        map.put("type", String.valueOf(type));

        // The call runs on the IO scheduler and is observed on the main thread, so the callbacks
        // can change views directly.
        BaseRequest.getInstance(getActivity())
                .getApiService(NewUrl.BASE_URL)
                .getComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comment>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<Comment> baseBean) {
                        // A null body and an empty list both end in the same no-comments state.
                        if (baseBean.getData() != null) {
                            if (baseBean.getData().getData().size() > 0) {
                                // Both lists are cleared before filling, so a refresh replaces the
                                // comments rather than appending duplicates.
                                totalList.clear();
                                totalList.addAll(baseBean.getData().getData());

                                beanList.clear();
                                beanList.addAll(baseBean.getData().getData());
                                adapter.notifyDataSetChanged();
                                recycleEvaluation.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                            } else {
                                recycleEvaluation.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_comments);
                                noDataDesc.setText("暂无相关评论");
                            }
                        } else {
                            recycleEvaluation.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_comments);
                            noDataDesc.setText("暂无相关评论");
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        recycleEvaluation.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_comments);
                        noDataDesc.setText("暂无相关评论");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        recycleEvaluation.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.no_net);
                        noDataDesc.setText("暂无网络或网络较差");
                    }
                });
    }

    /**
     * 刷新评价列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventU(UpdateEvaluation messageEvent) {
        // Each refresh replaces the list, so repeated events do not stack entries.
        if (messageEvent.isRefreshEvaluation()) {
            initData();
        }
    }

    /**
     * Row holder whose fields are filled by ButterKnife in its constructor.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.item_head)
        CircleImageView item_head;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_star)
        RatingBars item_star;
        @BindView(R.id.item_content)
        TextView item_content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
