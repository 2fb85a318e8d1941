/*
 * Shows a grid with four practice sets and, while the sets are locked, a block of activation-code
 * instructions with an input row. initData builds dataList from MyMultiItemEntity rows: a type 1
 * header, one type 2 row per set holding a question count read through SecondExamDao, and type 3
 * and 4 rows for the instructions and the code entry. ReceiveMultiItemQuickAdapter binds each row
 * type. The sets count as unlocked when the stored "information1" is non-empty and equals the
 * stored "information". A matching code writes "information" and reruns initData, which drops the
 * code rows and switches the title and button texts.
 */
package com.dalvalia.secondoffice.activity.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseActivity;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.mode.MyMultiItemEntity;
import com.dalvalia.secondoffice.mode.ReceiveBean;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：领码口令
 */
public class ReceiveActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Built in initView from dataList itself, so the span lookup and the adapter read one list
     * that initData changes in place.
     */
    private ReceiveMultiItemQuickAdapter adapter;
    /**
     * Refilled by initData. Each element's type picks the layout and its getSize gives the span in
     * the 8-column grid.
     */
    private List<MyMultiItemEntity> dataList = new ArrayList<>();
    /**
     * Latest text of the code field on the type 4 row. The type 2 buttons check it when the sets
     * are locked.
     */
    private String edStr;
    /**
     * Set in initView. initData needs it, so initView has to run first.
     */
    private SecondExamDao oneLevelExamDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_receive);
        ButterKnife.bind(this);
        // initView must come first because initData uses the DAO and adapter it creates.
        initView();
        initData();
    }

    private void initData() {
        // Clearing first lets a rerun after unlocking rebuild the rows without duplicating them.
        dataList.clear();
        // Header row of type 1. Every row here is built with 8, which matches the grid's column
        // count.
        dataList.add(new MyMultiItemEntity(1,8));
        // Level saved in preferences. It selects which exam rows are counted.
        int code = SpUtilsHelper.getInt(this, "level");
        // i runs from 0 to 3, which gives sets Num 1 to 4.
        for (int i = 0; i < 4; i++) {
            // Counts the exam rows at the saved level whose Num is this set's number.
            int answerNum = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(code), SecondExamDao.Properties.Num.eq(i + 1)).list().size();
            // Levels 6 and 8 also count level 12 rows for the same Num in four inclusive
            // Title_type ranges (59–67, 68–70, 71–75, 76–81). For example, 10 base rows plus 2, 1,
            // 0 and 3 gives 16.
            if (code == 6 || code == 8) {
                List<SecondExam> PS = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12),
                        SecondExamDao.Properties.Num.eq(i+1), SecondExamDao.Properties.Title_type.between(59, 67)).list();
                List<SecondExam> VB = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12),
                        SecondExamDao.Properties.Num.eq(i+1), SecondExamDao.Properties.Title_type.between(68, 70)).list();
                List<SecondExam> OA = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12),
                        SecondExamDao.Properties.Num.eq(i+1), SecondExamDao.Properties.Title_type.between(71, 75)).list();
                List<SecondExam> Word = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12),
                        SecondExamDao.Properties.Num.eq(i+1), SecondExamDao.Properties.Title_type.between(76, 81)).list();
                answerNum += PS.size();
                answerNum += VB.size();
                answerNum += OA.size();
                answerNum += Word.size();
            }
            // The first two strings are formatted with the set number (i + 1) and the third with
            // the total count.
            ReceiveBean receiveBean = new ReceiveBean(getResources().getString(R.string.item_receive_multi_fun1, (i + 1)),
                    getResources().getString(R.string.item_receive_multi_fun2, (i + 1)),
                    getResources().getString(R.string.item_receive_multi_fun3, answerNum));
            // Set row of type 2. It carries the ReceiveBean that MultiItemEntity2 reads.
            dataList.add(new MyMultiItemEntity(2, 8, receiveBean));
        }
        // Unlocked: no code rows are added, and the title changes.
        if (!TextUtils.isEmpty(SpUtilsHelper.getString(this, "information1"))
                && SpUtilsHelper.getString(this, "information").equals(SpUtilsHelper.getString(this, "information1"))) {
            titleText.setText(R.string.multi_main1_type_4_fun7);
        } else {
            // Locked: the instructions row and the code-entry row follow the four set rows.
            dataList.add(new MyMultiItemEntity(3, 8));
            dataList.add(new MyMultiItemEntity(4, 8));
            titleText.setText(R.string.receive_title);
        }
        // The adapter holds the same list object, so a refresh is enough to show the rebuilt rows.
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        oneLevelExamDao = AppApplication.getDaoSession().getSecondExamDao();
        adapter = new ReceiveMultiItemQuickAdapter(dataList);
        // The span for a position is the getSize of the dataList entry at that position.
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> {
            MyMultiItemEntity itemEntity = dataList.get(position);
            return itemEntity.getSize();
        });
        // 8 columns, so a row with size 8 fills a whole line.
        recycleView.setLayoutManager(new GridLayoutManager(this, 8));
        recycleView.setAdapter(adapter);
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finishThis();
    }


    /**
     * Maps each row type to its own layout. The row's type selects which bind method convert
     * calls.
     */
    private class ReceiveMultiItemQuickAdapter extends BaseMultiItemQuickAdapter<MyMultiItemEntity,BaseViewHolder> {

        public ReceiveMultiItemQuickAdapter(List<MyMultiItemEntity> data) {
            super(data);
            addItemType(1, R.layout.item_image);
            addItemType(2, R.layout.item_receive_multi_type1);
            addItemType(3, R.layout.item_receive_multi_type2);
            addItemType(4, R.layout.item_receive_multi_type3);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyMultiItemEntity item) {
            // Type 1 has no case, so the header row only inflates its layout and binds nothing.
            switch (holder.getItemViewType()) {
                case 2:
                    MultiItemEntity2(holder, (ReceiveBean) item.getObject());
                    break;
                case 3:
                    MultiItemEntity3(holder);
                    break;
                case 4:
                    MultiItemEntity4(holder);
                    break;
            }
        }
    }

    /**
     * Binds the code-entry row: a text field and a confirm button.
     */
    private void MultiItemEntity4(BaseViewHolder helper) {
        EditText edReceiveType3 = helper.itemView.findViewById(R.id.edReceiveType3);
        TextView tvReceiveType3Btn = helper.itemView.findViewById(R.id.tvReceiveType3Btn);
        // Only onTextChanged does work. It copies the field into edStr so the set buttons can
        // check the same code.
        edReceiveType3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edStr = edReceiveType3.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvReceiveType3Btn.setOnClickListener(v -> {
            String code = edReceiveType3.getText().toString();
            // An empty field only shows the not_ed_code toast.
            if (!TextUtils.isEmpty(code)) {
                // The code must equal the non-empty stored "information1". Saving it as
                // "information" makes the unlock test pass, and initData then rebuilds the screen.
                if (!TextUtils.isEmpty(SpUtilsHelper.getString(this, "information1"))
                        && SpUtilsHelper.getString(this, "information1").equals(code)) {
                    showToast(getResources().getString(R.string.success_ed_code));
                    SpUtilsHelper.setString(this, "information", code);
                    initData();
                } else {
                    showToast(getResources().getString(R.string.error_ed_code));
                }
            } else {
                showToast(getResources().getString(R.string.not_ed_code));
            }
        });
    }

    /**
     * Shows the instructions as HTML text, with font tags coloring the key phrases red.
     */
    private void MultiItemEntity3(BaseViewHolder helper) {
        TextView tvReceiveType2 = helper.itemView.findViewById(R.id.tvReceiveType2);
        tvReceiveType2.setText(Html.fromHtml("关注<font color='#FE393F'>“示例题库号”</font>微信公众号回复<font color='#FE393F'>“二级密卷”</font><br><br>" +
                "<b><font color='#FE393F'>免费</font></b> 获取激活码"));
    }

    /**
     * Binds one set row: icon, texts, and a button whose label and action depend on the unlock
     * state.
     */
    private void MultiItemEntity2(BaseViewHolder helper, ReceiveBean item) {
        TextView tvReceiveLeft = helper.itemView.findViewById(R.id.tvReceiveLeft);
        TextView tvReceiveContentTop = helper.itemView.findViewById(R.id.tvReceiveContentTop);
        TextView tvReceiveContentBottom = helper.itemView.findViewById(R.id.tvReceiveContentBottom);
        TextView tvReceiveRightBtn = helper.itemView.findViewById(R.id.tvReceiveRightBtn);
        // The icon resource name comes from the adapter position. The header sits at 0, so the
        // sets are 1 to 4; position 2 gives "ic_receive_top2_fun1".
        Drawable drawable = getDrawable(getResources().getIdentifier("ic_receive_top"+helper.getAdapterPosition()+"_fun1", "mipmap", getBaseContext().getPackageName()));
        if (drawable!=null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvReceiveLeft.setCompoundDrawables(drawable,null,null,null);
        }
        // Button background is chosen by the same position-based naming, with the "_fun2" suffix.
        tvReceiveRightBtn.setBackground(getDrawable(getResources().getIdentifier("ic_receive_top"+helper.getAdapterPosition()+"_fun2",
                "mipmap", getBaseContext().getPackageName())));
        if (item != null) {
            tvReceiveLeft.setText(item.getReceiveTitle());
            tvReceiveContentTop.setText(item.getReceiveTitle2());
            tvReceiveContentBottom.setText(item.getReceiveDesc());
        }
        // Unlocked sets show the do_start label. Locked ones show item_receive_multi_fun4.
        if (!TextUtils.isEmpty(SpUtilsHelper.getString(this, "information1"))
                && SpUtilsHelper.getString(this, "information").equals(SpUtilsHelper.getString(this, "information1"))) {
            tvReceiveRightBtn.setText(getResources().getString(R.string.do_start));
        } else {
            tvReceiveRightBtn.setText(getResources().getString(R.string.item_receive_multi_fun4));
        }
        // Unlocked: opens RandomSelectAct with the row position (1–4) as "receiveNum" and type 9.
        // Locked: checks edStr the same way as the code-entry button.
        tvReceiveRightBtn.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(SpUtilsHelper.getString(this, "information1"))
                    && SpUtilsHelper.getString(this, "information").equals(SpUtilsHelper.getString(this, "information1"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("receiveNum", helper.getAdapterPosition());
                bundle.putInt("type",9);
                goToActivity(RandomSelectAct.class, bundle);
            } else {
                if (!TextUtils.isEmpty(edStr)) {
                    if (!TextUtils.isEmpty(SpUtilsHelper.getString(this, "information1"))
                            && SpUtilsHelper.getString(this, "information1").equals(edStr)) {
                        showToast(getResources().getString(R.string.success_ed_code));
                        SpUtilsHelper.setString(this, "information", edStr);
                        initData();
                    } else {
                        showToast(getResources().getString(R.string.error_ed_code));
                    }
                } else {
                    showToast(getResources().getString(R.string.not_ed_code));
                }
            }
        });
    }
}
