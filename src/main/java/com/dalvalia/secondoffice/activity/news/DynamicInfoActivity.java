/*
 * Shows one community post passed in the intent extras, with its paged comment list below it, and
 * lets the user like the post or a comment and write a new comment. onCreate binds the views,
 * fills the post header, builds the comment adapter over listData, sets up pull-to-refresh and
 * load-more, then fetches page 1. The page field is shared by every fetch path: refresh and a new
 * comment reset it to 1, load-more increments it, and a failed load-more steps it back. Likes
 * change the model and view first and send the request afterwards, undoing the change if the
 * request fails. Post likes and new comments are broadcast as RefreshDynamic events carrying the
 * received list position.
 */
package com.dalvalia.secondoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.base.BaseWebActivity;
import com.dalvalia.secondoffice.constant.NewUrl;
import com.dalvalia.secondoffice.model.Comments;
import com.dalvalia.secondoffice.model.Dynamic;
import com.dalvalia.secondoffice.model.RefreshComments;
import com.dalvalia.secondoffice.model.RefreshDynamic;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 动弹详情界面
 */
public class DynamicInfoActivity extends BaseActivity implements BGANinePhotoLayout.Delegate{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_head)
    ImageView itemHead;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_tag)
    TextView itemTag;
    @BindView(R.id.item_content)
    TextView itemContent;
    @BindView(R.id.item_photos)
    BGANinePhotoLayout itemPhotos;
    @BindView(R.id.item_link_photo)
    ImageView itemLinkPhoto;
    @BindView(R.id.item_link_content)
    TextView itemLinkContent;
    @BindView(R.id.item_liner_link)
    LinearLayout itemLinerLink;
    @BindView(R.id.item_video_cover)
    ImageView itemVideoCover;
    @BindView(R.id.item_play)
    View itemPlay;
    @BindView(R.id.item_view)
    View itemView;
    @BindView(R.id.item_liner_image)
    LinearLayout itemLinerImage;
    @BindView(R.id.item_rel)
    RelativeLayout itemRel;
    @BindView(R.id.item_fabulous)
    TextView itemFabulous;
    @BindView(R.id.item_leave_message)
    TextView itemLeaveMessage;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.write_comments)
    EditText writeComments;
    @BindView(R.id.comments_recycle)
    RecyclerView commentsRecycle;
    /**
     * Created in initView and reused by every login prompt; onDestroy dismisses and releases it.
     */
    private LoginDialogNew loginDialogNew;
    private CommonRecyAdapter<Comments.DataBean> adapterComments;
    /**
     * Handed to adapterComments once and afterwards only changed in place (clear, addAll, field
     * setters), never reassigned; each change is followed by notifyDataSetChanged so the rows are
     * rebound.
     */
    private List<Comments.DataBean> listData=new ArrayList<>();
    /**
     * 1-based page number sent as the num parameter; each page is 10 comments.
     */
    private int page=1;//页码
    /**
     * Post read from the "dynamic" extra; it must be set before initData runs, because the comment
     * query uses its id.
     */
    private Dynamic.DataBean item;
    /**
     * Index of this post in the caller's list, echoed back in the RefreshDynamic events so the
     * caller can update that row; 0 if the extra is missing.
     */
    private int position ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_dynamic_new);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Must come after setContentView, because the @BindView lookups search the inflated
        // layout.
        ButterKnife.bind(DynamicInfoActivity.this);
        initView();
        initAdapter();
        refresh();
        // Runs last: initView has set item, whose id the query needs, and initAdapter has created
        // the adapter that the response callbacks notify. Only this first load passes true to show
        // the loading dialog.
        initData(true);


    }

    /**
     * Both listeners fetch without the loading dialog. The refresh layout's own header and footer
     * show progress until initData's callbacks call finishRefresh or finishLoadMore.
     */
    private void refresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshLayout -> {
            // Reset so onSuccess takes the page==1 branch and replaces listData instead of
            // appending to it.
            page=1;
            initData(false);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; if it fails, onCodeError or onFailure decrements it,
            // so the same page is asked for on the next pull. Example: page 3 fails, page goes
            // back to 2, the next load-more requests 3 again.
            page++;
            initData(false);
        });
    }

    /**
     * Fills the post header from the extras. Nothing is filled when the extras or the "dynamic"
     * entry are missing.
     */
    private void initView() {
        title.setText("帖子详情");
        loginDialogNew=new LoginDialogNew(this);
        writeComments.clearFocus();

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            position=bundle.getInt("position");
            String type=bundle.getString("type");
            item=(Dynamic.DataBean)bundle.getSerializable("dynamic");
            if(item!=null){

                //加载头像、图片、内容、视频、
                if(item.getUserImg()!=null&&!TextUtils.isEmpty(item.getUserImg())){
                    GlideUtils.loadImageRc(this,item.getUserImg(),itemHead,4);
                }else{
                    //本地头像
                    GlideUtils.loadImageRcLocal(this,R.drawable.touxiang_icon,itemHead,4);
                }
                // A "mine" type shows a fixed tag. Otherwise item.getType() indexes the
                // community_type_names_ array, so it must be within that array's length.
                if(type!=null&&type.equals("mine")){
                    itemTag.setText("我的");
                }else{
                    itemTag.setText(getResources().getStringArray(R.array.community_type_names_)[item.getType()]);
                }

                itemName.setText(item.getUserName());
                itemTime.setText(item.getCreateTime());
                // stateType picks the media block. 1 shows the photo grid, 2 shows the video cover
                // with its play overlay, 3 shows the link card. Any other value leaves the
                // visibilities as the layout inflated them.
                if(item.getStateType()==1){
                    itemLinerImage.setVisibility(View.VISIBLE);
                    itemPhotos.setVisibility(View.VISIBLE);
                    itemVideoCover.setVisibility(View.GONE);
                    itemLinerLink.setVisibility(View.GONE);
                    itemRel.setVisibility(View.GONE);
                    if (item.getContent()!=null&&!TextUtils.isEmpty(item.getContent())){
                        itemContent.setVisibility(View.VISIBLE);
                        itemContent.setText(item.getContent());
                    }else{
                        itemContent.setVisibility(View.GONE);
                    }
                    itemPhotos.setDelegate(this);
                    // The cast needs getImg() to return an ArrayList at runtime; any other List
                    // type throws ClassCastException here.
                    itemPhotos.setData((ArrayList<String>)item.getImg());
                }else if(item.getStateType()==3){
                    // In this branch itemContent is not touched, so it keeps the visibility and
                    // text set by the layout.
                    itemLinerImage.setVisibility(View.GONE);
                    itemLinerLink.setVisibility(View.VISIBLE);
                    itemRel.setVisibility(View.GONE);
                    GlideUtils.loadImageRc(this,item.getUrlImg(),itemLinkPhoto,5);
                    itemLinkContent.setText(item.getUrlTitle());
                }else if(item.getStateType()==2){
                    itemLinerImage.setVisibility(View.VISIBLE);
                    itemPhotos.setVisibility(View.GONE);
                    itemVideoCover.setVisibility(View.VISIBLE);
                    itemLinerLink.setVisibility(View.GONE);
                    itemRel.setVisibility(View.VISIBLE);
                    itemView.setVisibility(View.VISIBLE);
                    itemPlay.setVisibility(View.VISIBLE);
                    if (item.getContent()!=null&&!TextUtils.isEmpty(item.getContent())){
                        itemContent.setVisibility(View.VISIBLE);
                        itemContent.setText(item.getContent());
                    }else{
                        itemContent.setVisibility(View.GONE);
                    }
                    GlideUtils.loadImageRc(this,item.getUrlImg(),itemVideoCover,5);
                }
                // isLike uses 1 for not liked and 2 for liked. Any other value leaves the selected
                // state as inflated.
                if(item.getIsLike()==1){
                    itemFabulous.setSelected(false);
                }else if(item.getIsLike()==2){
                    itemFabulous.setSelected(true);
                }
                // Concatenated into a String because TextView.setText(int) would treat the count
                // as a string resource id.
                itemFabulous.setText(""+item.getLikeNum());
                itemLeaveMessage.setText(""+item.getReplyNum());


            }

        }

    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    /**
     * Opens the photo preview for the tapped image. With one image only that image is previewed;
     * with several the whole list opens at the tapped index. With zero images the intent is
     * started with no photos set.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if(ninePhotoLayout==null){
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(DynamicInfoActivity.this);
        if (ninePhotoLayout.getItemCount() == 1) {
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());

    }

    private void initAdapter() {
        // Each comment row inflates item_comments and is bound through ViewHolder, whose fields
        // ButterKnife fills.
        adapterComments=new CommonRecyAdapter<Comments.DataBean>(this,listData,R.layout.item_comments) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, Comments.DataBean bean) {
                ViewHolder holder=(ViewHolder)viewHolder;
                // The avatar is loaded as a circle straight from the URL, with no local fallback
                // for an empty value, unlike the post header.
                GlideUtils.intoWithCircle(DynamicInfoActivity.this,bean.getUserImg(),holder.itemHead);
                holder.itemName.setText(bean.getUserName());
                holder.itemContent.setText(bean.getContent());
                if(bean.getIsLike()==1){
                    holder.itemLikeNum.setSelected(false);
                }else if(bean.getIsLike()==2){
                    holder.itemLikeNum.setSelected(true);
                }
                holder.itemLikeNum.setText(""+bean.getLikeNum());
                holder.itemLeaveMessageNum.setText(""+bean.getReplyNum());
                //查看回复信息
                if(bean.getTopicCommentReplyList()!=null&&bean.getTopicCommentReplyList().size()>0){
                    holder.itemOtherComments.setVisibility(View.VISIBLE);
                    holder.itemCommentsName.setText(bean.getTopicCommentReplyList().get(0).getFromUserName()+":");
                    holder.itemCommentsContent.setText(bean.getTopicCommentReplyList().get(0).getContent());

                    // The click listeners capture the bind-time position and read
                    // listData.get(position) when clicked. They stay correct because every list
                    // change calls notifyDataSetChanged, which rebinds the rows and replaces the
                    // listeners.
                    holder.itemOtherComments.setOnClickListener(v -> {
                       //查看更多
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",listData.get(position).getId());
                        bundle.putInt("userId",listData.get(position).getUserId());
                        bundle.putInt("position",position);
                        bundle.putString("head",listData.get(position).getUserImg());
                        bundle.putString("name",listData.get(position).getUserName());
                        bundle.putString("context",listData.get(position).getContent());
                        bundle.putInt("likeNum",listData.get(position).getLikeNum());
                        bundle.putInt("replyNum",listData.get(position).getReplyNum());
                        // The like state is taken from the row's selected state, which tracks
                        // bean.getIsLike after binding.
                        bundle.putBoolean("isLike",holder.itemLikeNum.isSelected());
                        goToActivity(AllCommentsActivity.class,bundle);
                    });

                }else{
                    holder.itemOtherComments.setVisibility(View.GONE);
                }

                //点击评论
                holder.itemLeaveMessageNum.setOnClickListener(v -> {
                    //查看更多
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",listData.get(position).getId());
                    bundle.putInt("userId",listData.get(position).getUserId());
                    bundle.putInt("position",position);
                    bundle.putString("head",listData.get(position).getUserImg());
                    bundle.putString("name",listData.get(position).getUserName());
                    bundle.putString("context",listData.get(position).getContent());
                    bundle.putInt("likeNum",listData.get(position).getLikeNum());
                    bundle.putInt("replyNum",listData.get(position).getReplyNum());
                    bundle.putBoolean("isLike",holder.itemLikeNum.isSelected());
                    goToActivity(AllCommentsActivity.class,bundle);
                });
                //点赞操作
                holder.itemLikeNum.setOnClickListener(v -> {
                    // Liking needs the stored "Loginstate" flag; without it only the login dialog
                    // is shown.
                    if(SpUtilsHelper.getBoolean(DynamicInfoActivity.this,"Loginstate")){
                        // The change is applied before the request is sent. Example: count 5 and
                        // selected means unlike, so the count becomes 4, isLike becomes 1 and the
                        // request is sent with false. If the request fails, revertCommentLike adds
                        // 1 back to get 5 and sets isLike to 2.
                        int likeMun=bean.getLikeNum();
                        //取消点赞
                        if(holder.itemLikeNum.isSelected()){
                            holder.itemLikeNum.setSelected(false);
                            bean.setLikeNum(likeMun-1);
                            bean.setIsLike(1);
                            // The bean is updated before notifying, because rebinding redraws the
                            // row from the bean, not from the view.
                            adapterComments.notifyDataSetChanged();
                            likeComments(bean.getId(),false);;
                        }else{
                            //点赞
                            holder.itemLikeNum.setSelected(true);
                            bean.setLikeNum(likeMun+1);
                            bean.setIsLike(2);
                            adapterComments.notifyDataSetChanged();
                            likeComments(bean.getId(),true);
                        }
                    }else{
                        UserUtils.showLoginDialogNew(loginDialogNew,DynamicInfoActivity.this);
                    }

                });

            }
        };
        // Turns off vertical scrolling on the list itself, so it does not take vertical scroll
        // gestures and scrolling is left to the layouts around it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        commentsRecycle.setLayoutManager(layoutManager);
        commentsRecycle.setAdapter(adapterComments);
    }

    /**
     * Fetches page `page` of comments for item. isShow is true only for the first load and for the
     * reload after posting a comment, which show the blocking loading dialog.
     */
    private void initData(boolean isShow) {
        if(isShow){
            showLoading("加载中...");
        }

        HashMap<String,String> map =new HashMap<>();
        map.put("applyType","2");
        map.put("num",String.valueOf(page));
        map.put("size","10");
        map.put("topicId",String.valueOf(item.getId()));
        // userId is added only when a user id is stored, so guests send no userId.
        if(!TextUtils.isEmpty(SpUtilsHelper.getUserId(this))){
            map.put("userId",SpUtilsHelper.getUserId(this));
        }
        BaseRequest.getInstance(DynamicInfoActivity.this).getApiService(NewUrl.BASE_URL)
                .getComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comments>(DynamicInfoActivity.this){
                    @Override
                    public void onSuccess(BaseResponse<Comments> response) {
                        // Assumes the response and its inner list are non-null; an empty list
                        // means no more comments for this page.
                        if(response.getData().getData().size()>0){
                            // Page 1 replaces the list; later pages are appended. An empty later
                            // page just ends load-more and keeps page as it is. Example: page 4
                            // comes back empty, page stays 4, and the next load-more asks for 5.
                            if(page==1){
                                listData.clear();
                                listData.addAll(response.getData().getData());
                                refresh.finishRefresh(true);
                            }else{
                                listData.addAll(response.getData().getData());
                                refresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            commentsRecycle.setVisibility(View.VISIBLE);
                            adapterComments.notifyDataSetChanged();
                        }else{
                            if(page==1){
                                refresh.finishRefresh(true);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_comments);
                                noDataDesc.setText("暂无相关数据");
                                commentsRecycle.setVisibility(View.GONE);
                            }else{
                                refresh.finishLoadMore(true);
                            }

                        }
                        // Called on every path, including quiet refreshes where no dialog was
                        // shown.
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // A server-side error on page 1 shows the same empty state as an empty
                        // result. On later pages the list is kept and page is stepped back.
                        if(page==1){
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_comments);
                            noDataDesc.setText("暂无相关数据");
                            commentsRecycle.setVisibility(View.GONE);
                        }else{
                            refresh.finishLoadMore(false);
                            page--;
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A network failure on page 1 shows the no-network image and text instead
                        // of the empty-comments state.
                        if(page==1){
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.drawable.no_net);
                            noDataDesc.setText("暂无网络或网络差");
                            commentsRecycle.setVisibility(View.GONE);
                        }else{
                            refresh.finishLoadMore(false);
                            page--;
                        }
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.back, R.id.send_comments, R.id.item_leave_message,
            R.id.item_liner_link,R.id.item_video_cover,R.id.item_fabulous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: //返回
                finishThis();
                break;
            case R.id.send_comments: //发表评论
                // Posting needs the login flag and non-blank text after trimming. Whitespace alone
                // only shows a toast.
                if(SpUtilsHelper.getBoolean(this,"Loginstate")){
                    String context=writeComments.getText().toString().trim();
                    if(TextUtils.isEmpty(context)){
                        showToast("请输入完整");
                    }else{
                        addComments(context);
                    }
                }else{
                    UserUtils.showLoginDialogNew(loginDialogNew,DynamicInfoActivity.this);
                }
                break;
            case R.id.item_leave_message: //点击评论框
                writeComments.requestFocus();
                // The keyboard request is posted to the view's queue, so it runs after the focus
                // change from requestFocus has been handled.
                writeComments.post(() -> {
                    InputMethodManager imm = (InputMethodManager) writeComments.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(writeComments, 0);
                });
                break;
            case R.id.item_liner_link: //点击跳转链接

                if(item!=null){
                    Intent intent1 = new Intent(DynamicInfoActivity.this, BaseWebActivity.class);
                    intent1.putExtra("url", item.getUrl());
                    intent1.putExtra("title", item.getUrlTitle());
                    // type is passed through as given; BaseWebActivity decides what it means.
                    intent1.putExtra("type", 2);
                    startActivity(intent1);
                }else{
                    showToast("获取链接地址失败");
                }

                break;
            case R.id.item_video_cover: //播放视频

                if(item!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("title",item.getUrlTitle());
                    bundle.putString("url",item.getUrl());
                    goToActivity(PlayActivity.class,bundle);
                }else{
                    showToast("获取链接地址失败");
                }
                break;
            case R.id.item_fabulous: //点赞
                // Same optimistic pattern as comment likes, but here item.isLike is not changed.
                // Only itemFabulous's selected state and the count record the new state.
                if(SpUtilsHelper.getBoolean(this,"Loginstate")){
                    int likeMun=item.getLikeNum();
                    //取消点赞
                    if(itemFabulous.isSelected()){
                        itemFabulous.setSelected(false);
                        item.setLikeNum(likeMun-1);
                        itemFabulous.setText(""+item.getLikeNum());
                        likeDynamic(item.getId(),false);
                    }else{
                        //点赞
                        itemFabulous.setSelected(true);
                        item.setLikeNum(likeMun+1);
                        itemFabulous.setText(""+item.getLikeNum());
                        likeDynamic(item.getId(),true);
                    }
                }else{
                    UserUtils.showLoginDialogNew(loginDialogNew,DynamicInfoActivity.this);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 动弹点赞
     * @param id
     * @param isLike
     */
    private void likeDynamic(int id, boolean isLike) {
        // Builds the request body. status follows the models' isLike codes (2 liked, 1 not), and
        // type marks the like as targeting a post.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            if (isLike) {
                object.put("status", 2); //点赞
            } else {
                object.put("status", 1); //取消点赞
            }
            object.put("type", 3);//类型（2-评论点赞 3-话题点赞）

        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(DynamicInfoActivity.this).getApiService(NewUrl.BASE_URL)
                .likeDynamic(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(DynamicInfoActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Reads the count after the optimistic change, so the event carries the
                        // value already on screen.
                        int likeNum=item.getLikeNum();
                        RefreshDynamic refresh = new RefreshDynamic(true,position,likeNum,isLike);
                        refresh.setId(item.getId());
                        EventBus.getDefault().post(refresh);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // Both error paths undo the optimistic change made in onViewClicked.
                        revertDynamicLike(isLike);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        revertDynamicLike(isLike);

                    }
                });
    }

    /**
     * 评论点赞
     * @param id
     * @param isLike
     */
    private void likeComments(int id, boolean isLike) {
        // Same body and endpoint as likeDynamic, but type marks the like as targeting a comment.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            if (isLike) {
                object.put("status", 2); //点赞
            } else {
                object.put("status", 1); //取消点赞
            }
            object.put("type", 2);//类型（2-评论点赞 3-话题点赞）

        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(DynamicInfoActivity.this).getApiService(NewUrl.BASE_URL)
                .likeDynamic(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(DynamicInfoActivity.this) {
                    // Nothing to do on success; the optimistic state already in listData stands.
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    public void onCodeError(String msg) {
                        // Passes the comment id rather than a position, so the undo still finds
                        // the comment if the list was reloaded meanwhile.
                        revertCommentLike(id, isLike);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        revertCommentLike(id, isLike);

                    }
                });
    }


    /**
     * Reverses the optimistic post like. Example: isLike true with count 6 gives count 5 and
     * unselects the button. isLike false with count 4 gives count 5 and selects it.
     */
    private void revertDynamicLike(boolean isLike) {
        item.setLikeNum(item.getLikeNum() + (isLike ? -1 : 1));
        itemFabulous.setSelected(!isLike);
        itemFabulous.setText(""+item.getLikeNum());
    }

    /**
     * Undoes the count and isLike of every loaded comment with this id. If none is loaded, only
     * the rebind happens.
     */
    private void revertCommentLike(int id, boolean isLike) {
        for (Comments.DataBean bean : listData) {
            if (bean.getId() == id) {
                bean.setLikeNum(bean.getLikeNum() + (isLike ? -1 : 1));
                bean.setIsLike(isLike ? 1 : 2);
            }
        }
        adapterComments.notifyDataSetChanged();
    }

    /**
     * 发表评论
     * @param context
     */
    private void addComments(String context) {
        // Sends the comment text with the post id. Success reloads the list; failure only shows
        // the server or network message.
        JSONObject object = new JSONObject();
        try {
            object.put("content", context);
            object.put("topicId", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("j",object.toString());

       BaseRequest.getInstance(DynamicInfoActivity.this).getApiService(NewUrl.BASE_URL)
                .addComments(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(DynamicInfoActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        //清空输入框
                        writeComments.setText("");
                        writeComments.clearFocus();
                        int replyNum=item.getReplyNum()+1;
                        item.setReplyNum(replyNum);
                        RefreshDynamic refresh = new RefreshDynamic(true,position,replyNum);
                        refresh.setId(item.getId());
                        EventBus.getDefault().post(refresh);
                        itemLeaveMessage.setText(""+item.getReplyNum());
                        page=1;
                        initData(true);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // The typed text is kept on failure, so the user can send again.
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);

                    }
                });
    }



    //隐藏输入框操作
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside the focused EditText, hides the keyboard and clears the comment
        // box's focus, then dispatches normally. Other actions go straight to the window and then
        // onTouchEvent, which is what Activity.dispatchTouchEvent does apart from calling
        // onUserInteraction.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(v);
                    if(writeComments!=null){
                        writeComments.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. The comparisons are strict, so the border counts as outside. Example: left 0, width
     * 100, so x=100 is outside. As a side effect, the focused EditText is stored in writeComments.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            writeComments = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private static void closeKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Handles RefreshComments events on the main thread. A like update overwrites the count and
     * isLike of the comment at the event's position, which must be a valid index into listData. A
     * comments refresh quietly reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComments(RefreshComments refreshComments){
        if(refreshComments.isRefreshLike()){
            listData.get(refreshComments.getPosition()).setLikeNum(refreshComments.getLikeNum());
            if(refreshComments.isLikeState()){
                listData.get(refreshComments.getPosition()).setIsLike(2);
            }else{
                listData.get(refreshComments.getPosition()).setIsLike(1);
            }
            adapterComments.notifyDataSetChanged();
        }else if(refreshComments.isRefreshComments()){
            page=1;
            initData(false);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog with the activity so its window is not leaked after destroy.
        if(loginDialogNew!=null){
            loginDialogNew.dismiss();
            loginDialogNew.cancel();
            loginDialogNew=null;
        }
    }

    /**
     * Holds one comment row's views. ButterKnife.bind fills the fields through
     * DynamicInfoActivity$ViewHolder_ViewBinding when the holder is created.
     */
    static class ViewHolder extends ComViewHolder {

        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_like_num)
        TextView itemLikeNum;
        @BindView(R.id.item_leave_message_num)
        TextView itemLeaveMessageNum;
        @BindView(R.id.item_comments_name)
        TextView itemCommentsName;
        @BindView(R.id.item_comments_content)
        TextView itemCommentsContent;
        @BindView(R.id.item_other_comments)
        LinearLayout itemOtherComments;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
