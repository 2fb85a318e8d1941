/*
 * Shows a two-level, collapsible list of choice-question groups, where each group holds a nested
 * list of items that can open a video player. When the view is created, the fields are bound and
 * the outer and nested adapters are built over a shared list. A request keyed on the stored user
 * level then fills that list: success shows the list, while null data or an error shows the
 * no-network view instead. Whether an item plays depends on the login flag in preferences, the
 * item's position and the VIP flag from the fragment arguments. Tearing down the view cancels the
 * request, unbinds the views and closes the login dialog.
 */
package com.dalvalia.secondoffice.fragment.liveCourse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.ChoiceQuestion;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoiceQuestionFragment extends BaseFragment {
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    private CommonRecyAdapter<ChoiceQuestion> adapter;
    /**
     * Reassigned on every group bind, so it holds the adapter of the group bound last. Each
     * group's RecyclerView keeps its own adapter.
     */
    private CommonRecyAdapter<ChoiceQuestion.EmphasisVoListBean> detailAdapter;
    /**
     * The outer adapter is built over this same list, so results are copied into it in place
     * rather than by replacing the reference.
     */
    private List<ChoiceQuestion> courseBeanList = new ArrayList<>();
    Unbinder unbinder;
    private int level;
    private LoginDialogNew loginDialog;
    /**
     * Taken from the "isVip" argument; stays false when the fragment has no arguments.
     */
    private boolean isVip = false;
    private Subscription subscription;
    /**
     * Binds the views before initView uses recycleLive, and runs initView before initData, which
     * needs the level and the adapter that initView sets up.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The level read here picks the question type requested in initData. requireNonNull fails
        // fast if the fragment is not attached.
        level = SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level");

        Bundle bundle = getArguments();
        if (bundle != null) {
            isVip = bundle.getBoolean("isVip");
        }

        loginDialog = new LoginDialogNew(Objects.requireNonNull(getActivity()));

        // Each group row shows its title and a nested list of its items.
        adapter = new CommonRecyAdapter<ChoiceQuestion>(getActivity(), courseBeanList, R.layout.item_course_introduction_fragment) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int postion, ChoiceQuestion courseBean) {
                final ViewHolder holder1 = (ViewHolder) holder;
                holder1.title.setText(courseBean.getTitle());
                // Only the first group starts expanded and checked. Because this runs on every
                // bind, a rebound row returns to this state, whatever the user toggled.
                if (postion == 0) {
                    holder1.courseRecycle.setVisibility(View.VISIBLE);
                    holder1.title.setChecked(true);
                } else {
                    holder1.courseRecycle.setVisibility(View.GONE);
                    holder1.title.setChecked(false);
                }

                final List<ChoiceQuestion.EmphasisVoListBean> dataList = courseBean.getEmphasisVoList();

                // dataList is captured by the click handlers below, which read the clicked item
                // from it by index.
                detailAdapter = new CommonRecyAdapter<ChoiceQuestion.EmphasisVoListBean>(getActivity(), dataList, R.layout.item_detail_live) {
                    @Override
                    protected ComViewHolder setComViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, final int i, ChoiceQuestion.EmphasisVoListBean detailBean) {
                        DetailViewHolder holder2 = (DetailViewHolder) holder;
                        // For non-VIP users, only the first two items of the first group show the
                        // audition label. For example, group 0 item 1 shows it, while group 0 item
                        // 2 and group 1 item 0 hide it. For VIP users the label's visibility is
                        // left untouched.
                        if (!isVip) {
                            if ((postion == 0 && i == 0) || (postion == 0 && i == 1)) {
                                holder2.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                holder2.liveAudition.setVisibility(View.GONE);
                            }
                        }

                        // The minutes value is shown followed by the minute suffix.
                        holder2.detailTime.setText(detailBean.getMinutes() + "分钟");
                        holder2.detailTitle.setText(detailBean.getEmphasis());

                        holder2.play.setOnClickListener(view -> {
                            // The logged-in state comes from the "Loginstate" preference. Without
                            // it, a tap only opens the login dialog.
                            if (SpUtilsHelper.getBoolean(Objects.requireNonNull(getActivity()), "Loginstate")) {
                                // The first two items of group 0 play for any logged-in user.
                                // Every other item plays only for VIP users and otherwise shows a
                                // buy-first toast. Both playing paths pass the title, the video
                                // url and type 2 to PlayActivity.
                                if ((postion == 0 && i == 0) || (postion == 0 && i == 1)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", dataList.get(i).getEmphasis());
                                    bundle.putString("url", dataList.get(i).getVideo());
                                    bundle.putInt("type", 2);
                                    goToActivity(PlayActivity.class, bundle);
                                } else {
                                    if (isVip) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", dataList.get(i).getEmphasis());
                                        bundle.putString("url", dataList.get(i).getVideo());
                                        bundle.putInt("type", 2);
                                        goToActivity(PlayActivity.class, bundle);
                                    } else {
                                        showtoast("请先购买后观看学习");
                                    }
                                }
                            } else {
                                UserUtils.showLoginDialogNew(loginDialog, getActivity());
                            }


                        });
                    }
                };

                // Vertical scrolling is turned off, so the nested list does not scroll on its own
                // inside the group row.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setReverseLayout(false);
                holder1.courseRecycle.setLayoutManager(linearLayoutManager);
                holder1.courseRecycle.setAdapter(detailAdapter);

                // Tapping a title flips its checked state, then shows the nested list when checked
                // and hides it when not.
                holder1.title.setOnClickListener(view -> {
                    if (holder1.title.isChecked()) {
                        holder1.title.setChecked(false);
                    } else {
                        holder1.title.setChecked(true);
                    }
                    if (holder1.title.isChecked()) {
                        holder1.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder1.courseRecycle.setVisibility(View.GONE);
                    }
                });

            }

        };

        // The outer list also has vertical scrolling turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(linearLayoutManager);
        recycleLive.setAdapter(adapter);

    }

    private void initData() {
        String type = "";
        // Maps the stored level to the request type: 12, 8, 5 and 6 give "1" to "4", and any other
        // level sends the empty string. For example, level 8 calls getChoiceQuestion(4, "2").
        if (level == 12) {
            type = "1";
        } else if (level == 8) {
            type = "2";
        } else if (level == 5) {
            type = "3";
        } else if (level == 6) {
            type = "4";
        }
        // The request runs on an io thread and delivers its result on the main thread, where the
        // views below are updated. The subscription is kept so that onDestroyView can cancel it.
        subscription = BaseRequest.getInstance(getActivity()).getApiService(NewUrl.SUBJECT_URL).getChoiceQuestion(4, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChoiceQuestion>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ChoiceQuestion>> response) {
                        // Non-null data replaces the whole list and redraws it. Null data is
                        // treated like a failure and shows the no-network view.
                        if (response.getData() != null) {
                            courseBeanList.clear();
                            courseBeanList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                            recycleLive.setVisibility(View.VISIBLE);
                            noNetwork.setVisibility(View.GONE);
                        } else {
                            recycleLive.setVisibility(View.GONE);
                            noNetwork.setVisibility(View.VISIBLE);
                        }
                    }

                    // Server error codes and transport failures both show their message and swap
                    // the list for the no-network view.
                    @Override
                    public void onCodeError(String msg) {
                        showtoast(msg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showtoast(errorMsg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first keeps a late response from touching views that the unbind below clears.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // unbinder is set only when the view is created, and a second unbind would throw.
        unbinder.unbind();
        // Dismisses and drops the login dialog so it does not outlive the view.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Holder for a group row; its constructor binds the title and the nested list from the row
     * view.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for an item row with its title, minutes, audition label and play area, all bound in
     * its constructor.
     */
    static class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.play)
        LinearLayout play;


        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
