/*
 * Shows one comment's header (avatar, name, text, like and reply counts taken from the launching
 * intent) above a paged list of its replies, and lets a logged-in user like the comment or post a
 * reply. onCreate binds the views, reads the extras, wires the adapter to listData and the
 * pull-to-refresh listeners, then loads page 1. Refresh and load-more both go through initData,
 * which uses the page field to decide whether to replace or append. Like and reply requests update
 * the header counts locally and post a RefreshComments event on EventBus so other screens can
 * update. A touch outside the focused input box hides the keyboard.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.RefreshComments;
import com.dalvalia.secondoffice.model.ReplyComments;
import com.dalvalia.secondoffice.okhttputils.BaseObserver;
import com.dalvalia.secondoffice.okhttputils.BaseRequest;
import com.dalvalia.secondoffice.okhttputils.BaseResponse;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SoftHideKeyBoardUtil;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.UserUtils;
import com.dalvalia.secondoffice.view.LoginDialogNew;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllCommentsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_head)
    CircleImageView itemHead;
    @BindView(R.id.comments_name)
    TextView commentsName;
    @BindView(R.id.comments_content)
    TextView commentsContent;
    @BindView(R.id.comments_like_num)
    TextView commentsLikeNum;
    @BindView(R.id.comments_leave_message_num)
    TextView commentsLeaveMessageNum;
    @BindView(R.id.write_comments)
    EditText writeComments;
    @BindView(R.id.all_comments_recycle)
    RecyclerView allCommentsRecycle;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Adapter over listData; each row uses item_all_comments and is bound through the nested
     * ViewHolder.
     */
    private CommonRecyAdapter<ReplyComments.DataBean> adapter;
    /**
     * User id from the intent extras, sent as toUser when posting a reply.
     */
    private int userId;
    /**
     * Comment id from the extras. It is the topicCommentId for loading replies, the target of the
     * like request, and both replyId and topicCommentId of a new reply. It stays 0 if the activity
     * starts without extras.
     */
    private int id;
    /**
     * 1-based page number sent as num. It is reset to 1 on refresh and after a reply, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. initData changes it in place and then notifies the
     * adapter, so the field must not be replaced by a new list.
     */
    private List<ReplyComments.DataBean> listData = new ArrayList<>();
    /**
     * Index passed in by the caller and sent back in the like event so the caller can update that
     * row.
     */
    private int position;
    private LoginDialogNew loginDialogNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_all_comments);

        SoftHideKeyBoardUtil.assistActivity(this);
        // Binding must come before initView and initAdapter, because both use the bound views.
        ButterKnife.bind(this);

        initView();
        initAdapter();
        refresh();
        // Runs after refresh() so the listeners are already in place; only this first load shows
        // the loading dialog.
        initData(true);
    }

    /**
     * Pull-down reloads from page 1 and pull-up asks for the next page. Neither shows the loading
     * dialog, because the header and footer show progress instead.
     */
    private void refresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData(false);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            initData(false);
        });
    }

    private void initView() {
        title.setText("评论详情");

        loginDialogNew = new LoginDialogNew(this);

        writeComments.clearFocus();

        // Without extras the header stays empty and id stays 0, so the first request asks for the
        // replies of comment 0.
        Bundle data = this.getIntent().getExtras();
        if (data != null) {
            id = data.getInt("id");
            userId = data.getInt("userId");
            position = data.getInt("position");

            String head = data.getString("head");
            String name = data.getString("name");
            String context = data.getString("context");
            int likeNum = data.getInt("likeNum");
            int replyNum = data.getInt("replyNum");
            boolean isLike = data.getBoolean("isLike");

            GlideUtils.intoWithCircle(AllCommentsActivity.this, head, itemHead);
            commentsName.setText(name);
            commentsContent.setText(context);
            // The selected state of the like count marks whether the user has liked the comment;
            // onViewClicked reads it to choose between like and unlike.
            commentsLikeNum.setSelected(isLike);
            commentsLikeNum.setText(likeNum + "");
            commentsLeaveMessageNum.setText(replyNum + "");
        }

    }

    private void initAdapter() {
        // Each row shows the replier's avatar, name and reply text.
        adapter = new CommonRecyAdapter<ReplyComments.DataBean>(this, listData, R.layout.item_all_comments) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewTypes) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ReplyComments.DataBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;

                GlideUtils.intoWithCircle(AllCommentsActivity.this, item.getFromUserImg(), viewHolder.itemHead);
                viewHolder.itemName.setText(item.getFromUserName());
                viewHolder.itemContent.setText(item.getContent());
            }
        };
        // Layout manager that always allows vertical scrolling. With reverse layout off, page 1
        // items appear from the top and later pages are added below them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        allCommentsRecycle.setLayoutManager(linearLayoutManager);
        allCommentsRecycle.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.send_comments, R.id.comments_like_num, R.id.comments_leave_message_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.send_comments:
                // Sending and liking both check the stored login flag first; without it they open
                // the login dialog instead.
                if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
                    String comments = writeComments.getText().toString().trim();
                    // The input is trimmed first, so a box holding only spaces counts as empty and
                    // nothing is sent.
                    if (TextUtils.isEmpty(comments)) {
                        showToast("请输入完整");
                        return;
                    }
                    addComments(comments);
                } else {
                    UserUtils.showLoginDialogNew(loginDialogNew, this);
                }
                break;
            case R.id.comments_like_num:
                if (SpUtilsHelper.getBoolean(this, "Loginstate")) {
                    // The selected state and count change at once, before the server answers, and
                    // change back if the request fails. Example: 5 not selected becomes 6 selected.
                    int likeNum = Integer.parseInt(commentsLikeNum.getText().toString());
                    if (commentsLikeNum.isSelected()) {
                        commentsLikeNum.setSelected(false);
                        commentsLikeNum.setText((likeNum - 1) + "");
                        likeComments(id, false);
                    } else {
                        commentsLikeNum.setSelected(true);
                        commentsLikeNum.setText((likeNum + 1) + "");
                        likeComments(id, true);
                    }
                } else {
                    UserUtils.showLoginDialogNew(loginDialogNew, this);
                }
                break;
            case R.id.comments_leave_message_num:
                // Focus is requested first. Showing the keyboard is posted to run later on the UI
                // thread, after the focus change has taken effect.
                writeComments.requestFocus();
                writeComments.post(() -> {
                    InputMethodManager manager = (InputMethodManager) writeComments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.showSoftInput(writeComments, 0);
                });
                break;
        }
    }

    /**
     * Loads one page of 10 replies for comment id at the current page. A non-empty page 1 replaces
     * listData, and a non-empty later page is appended to it. An empty page 1 shows the no-data
     * panel, while an empty later page only ends the load-more.
     */
    private void initData(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading("加载中...");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("topicCommentId", String.valueOf(id));
        map.put("num", String.valueOf(page));
        map.put("size", "10");
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .getAllComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReplyComments>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ReplyComments> t) {
                        if (t.getData().getData().size() > 0) {
                            if (page == 1) {
                                listData.clear();
                                listData.addAll(t.getData().getData());
                                refresh.finishRefresh(true);
                            } else {
                                listData.addAll(t.getData().getData());
                                refresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            allCommentsRecycle.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty later page leaves the list unchanged, and page keeps its
                            // raised value.
                            if (page == 1) {
                                refresh.finishRefresh(true);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_mine_course);
                                noDataDesc.setText("暂无相关数据");
                                allCommentsRecycle.setVisibility(View.GONE);
                            } else {
                                refresh.finishLoadMore(true);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // A failing later page lowers page again so the next load-more retries it.
                        // For example, if loading page 3 fails, page goes back to 2 and the next
                        // pull-up asks for page 3 again.
                        if (page == 1) {
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText("暂无相关数据");
                            allCommentsRecycle.setVisibility(View.GONE);
                        } else {
                            refresh.finishLoadMore(false);
                            page--;
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // Works like onCodeError, but the no-data panel shows the no-network image
                        // and text.
                        if (page == 1) {
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.drawable.no_net);
                            noDataDesc.setText("暂无网络或网络差");
                            allCommentsRecycle.setVisibility(View.GONE);
                        } else {
                            refresh.finishLoadMore(false);
                            page--;
                        }
                        hideLoading();
                    }
                });
    }

    /**
     * 点赞评论
     *
     * @param id     点赞的id
     * @param isLike 是点赞还是取消点赞
     */
    private void likeComments(int id, boolean isLike) {
        // Body sent to likeDynamic: status is 2 to like and 1 to unlike, and type is always 2. A
        // JSONException is only printed, so the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            if (isLike) {
                obj.put("status", 2);
            } else {
                obj.put("status", 1);
            }
            obj.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .likeDynamic(BaseRequest.toJson(obj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // The count is read back from the view, which already holds the locally
                        // updated value. It is sent together with position and the new like state.
                        int likeNum = Integer.parseInt(commentsLikeNum.getText().toString());
                        EventBus.getDefault().post(new RefreshComments(true, position, likeNum, isLike));
                    }

                    @Override
                    public void onCodeError(String msg) {
                        revertLike(isLike);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        revertLike(isLike);
                    }
                });
    }

    /**
     * Undoes the local change made in onViewClicked when the like request fails. Example: a like
     * moved the count from 5 to 6 and selected it; with isLike true this sets 5 and clears the
     * selection.
     */
    private void revertLike(boolean isLike) {
        int likeNum = Integer.parseInt(commentsLikeNum.getText().toString());
        commentsLikeNum.setSelected(!isLike);
        commentsLikeNum.setText((likeNum + (isLike ? -1 : 1)) + "");
    }

    /**
     * 发表评论（二级评论回复）
     */
    private void addComments(String comments) {
        // replyId and topicCommentId both carry the comment id, and toUser is the userId from the
        // extras.
        JSONObject obj = new JSONObject();
        try {
            obj.put("content", comments);
            obj.put("replyId", id);
            obj.put("replyType", "1");
            obj.put("toUser", userId);
            obj.put("topicCommentId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(NewUrl.BASE_URL)
                .addOtherComments(BaseRequest.toJson(obj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // On success the box is cleared and the header's reply count goes up by
                        // one. Other screens are told through EventBus, and the list reloads from
                        // page 1 with the loading dialog so the new reply appears.
                        writeComments.setText("");
                        writeComments.clearFocus();
                        int replyNum = Integer.parseInt(commentsLeaveMessageNum.getText().toString());
                        commentsLeaveMessageNum.setText((replyNum + 1) + "");
                        EventBus.getDefault().post(new RefreshComments(true));
                        page = 1;
                        initData(true);
                    }

                    // On either kind of failure the box keeps its text and only a toast is shown.
                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Row holder for the reply list; its constructor fills the three views through
     * AllCommentsActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * On each ACTION_DOWN, if the focused view is an EditText and the touch falls outside it, the
     * keyboard is hidden and writeComments loses focus; the event is then dispatched normally.
     * Other actions go to the window and then to onTouchEvent without calling super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    closeKeyboard(v);
                    if (writeComments != null)
                        writeComments.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in window
     * coordinates; edges count as outside because the comparisons are strict. Example: a box at
     * left 0, top 1800, 900 wide and 120 high gives right 900 and bottom 1920, so a touch at y
     * 1000 returns true. A null or non-EditText focus returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // The focused EditText is stored in writeComments, so the focus clearing in
            // dispatchTouchEvent acts on that view.
            writeComments = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
     */
    private static void closeKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)
                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
