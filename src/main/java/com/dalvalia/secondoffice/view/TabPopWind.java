/*
 * Shows a full-screen popup with a five-column grid of numbered question buttons, one for each
 * Exam in the list passed in, each marked by whether and how that question was answered. The
 * constructor inflates the layout and sets the popup's size, focus and background. Then initView
 * finds the XRecyclerView and initAdatper builds the adapter. Tapping an item reports its index
 * through the CallBack given to setCallBack and dismisses the popup; tapping the backdrop only
 * dismisses it.
 */
package com.dalvalia.secondoffice.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.mode.Exam;

import java.util.List;

public class TabPopWind extends PopupWindow {

    private View conentView;
    private Context mContext;
    private List<Exam> dataList;

    private CallBack mCallBack;
    /**
     * Chooses the marking rules in onBindItem: 2 shows only whether a question was answered, while
     * any other value also colors a wrong answer red.
     */
    private int type;   //1练习  2考试
    public TabPopWind(final Activity context, List<Exam> dataList, int type) {
        mContext = context;
        this.dataList = dataList;
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.andswer_fragment, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽

        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // With a background drawable set, these flags let the popup take key input and close when
        // a touch lands outside it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        initView(conentView);
        AnimationUtils.loadAnimation(context,
                R.anim.quick_option_close);
        // Taps on the root layout that no child consumes close the popup, so the area around the
        // grid acts as a close target.
        conentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    private XRecyclerView xRecyclerView;
    private CommonRecyAdapter commonAdapter;

    public void initView(View conentView) {
        xRecyclerView = conentView.findViewById(R.id.recyview);
        initAdatper();
    }

    public void initAdatper() {
        // Binds each Exam to a FuncationHodler, labels it with its one-based number and colors it
        // from getSelectPos()[0], where 0 means unanswered and gives an unchecked button with blue
        // text.
        commonAdapter = new CommonRecyAdapter<Exam>(mContext, dataList, R.layout.item_title_backgroud) {

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Exam indexBean) {

                FuncationHodler hodler = (FuncationHodler) holder;
                if (indexBean != null) {
                    // Position 0 shows "1", so the labels run from 1 to dataList.size().
                    hodler.mTvFunname.setText((position + 1) + "");
                    if (type == 2){
                        // In mode 2, any nonzero first selection checks the button with white
                        // text, without comparing the selection to the correct answer.
                        if (indexBean.getSelectPos()[0]!=0){
                            hodler.mTvFunname.setChecked(true);
                            hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else {
                            hodler.mTvFunname.setChecked(false);
                            hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        }

                    }else {
                        if (indexBean.getSelectPos()[0]!=0){
                            hodler.mTvFunname.setChecked(true);
                            hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                            // Answer letters A to D correspond to selections 1 to 4; a match keeps
                            // the white text set above and a mismatch turns it red. For example,
                            // answer "C" with selection 2 is red and with selection 3 is white;
                            // any other answer string is always red once answered.
                            switch (indexBean.getAnswer()){
                                case "A":
                                    if (indexBean.getSelectPos()[0] == 1){
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }else {
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.red));
                                    }
                                    break;
                                case "B":
                                    if (indexBean.getSelectPos()[0] == 2){
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }else {
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.red));
                                    }

                                    break;
                                case "C":
                                    if (indexBean.getSelectPos()[0] == 3){
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }else {
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.red));
                                    }

                                    break;
                                case "D":
                                    if (indexBean.getSelectPos()[0] == 4){
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }else {
                                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.red));
                                    }

                                    break;
                                default:
                                    hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.red));
                                    break;
                            }

                        }else {
                            hodler.mTvFunname.setChecked(false);
                            hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        }

                    }


                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new FuncationHodler(view);
            }
        };
        // Five columns per row in normal order; pull-to-refresh is turned off on the
        // XRecyclerView.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        manager.setReverseLayout(false);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setAdapter(commonAdapter);
        xRecyclerView.setPullRefreshEnabled(false);
        commonAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Passes the clicked position minus one to the callback, so for example position 3
                // becomes getPos(2); setCallBack must have been called before any tap, since
                // mCallBack is used here without a null check.
                mCallBack.getPos(position - 1);
                dismiss();

            }
        });
    }

    /**
     * Row holder whose mTvFunname is filled by ButterKnife from the tv_title view in the item
     * layout when setComViewHolder constructs it.
     */
    class FuncationHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvFunname;


        public FuncationHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Receives the index chosen in the grid just before the popup dismisses itself.
     */
    public interface CallBack {
        void getPos(int pos);
    }
}
