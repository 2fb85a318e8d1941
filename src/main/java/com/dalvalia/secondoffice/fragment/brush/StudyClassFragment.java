/*
 * Shows a study catalogue: a banner over an expandable list in which each top-level row is a title
 * and, when expanded, lists the question types under it with practised-over-total counts. initView
 * reads the saved level, picks the title array and builds the banner and adapter; each onResume
 * rebuilds the data for levels 12, 8 or 6 from the database. The builders fill three parallel
 * nested lists indexed by title and type row, then update or updatePython turns them into
 * StudyClass rows with child lists and refreshes the adapter. Tapping a title expands it alone;
 * tapping a child opens RandomSelectAct with that child's type.
 */
package com.dalvalia.secondoffice.fragment.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.RandomSelectAct;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.greendao.SecondExamTypeDao;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.mode.SecondExamType;
import com.dalvalia.secondoffice.mode.StudyClass;
import com.dalvalia.secondoffice.utils.GlideUtils;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StudyClassFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private SecondExamDao oneLevelExamDao;
    /**
     * Per title position, the SecondExamType rows found for that title's type number; only titles
     * whose query returned rows get an entry.
     */
    List<List<SecondExamType>> cumpterTypeList = new ArrayList<>();
    /**
     * Total question count per type row, parallel to cumpterTypeList by both indexes.
     */
    List<List<Integer>> listList = new ArrayList<>();
    /**
     * Count of questions with non-zero PracticeTimes per type row, in the same shape as listList.
     */
    List<List<Integer>> listListDo = new ArrayList<>();
    /**
     * Passed to the outer adapter at construction and afterwards only cleared and refilled, never
     * reassigned.
     */
    List<StudyClass> studyClassList = new ArrayList<>();
    private CommonRecyAdapter<StudyClass> adapter;
    private SecondExamTypeDao secondExamTypeDao;
    private int level;
    /**
     * Top-level titles from a string array chosen by level in initV; stays null for any other
     * level.
     */
    ArrayList<String> oneTitleList;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_class,container,false);
        // Binding must come before initV, which configures banner and recycleView; level is read
        // next because initV picks the title array by it.
        ButterKnife.bind(this,view);
        level = SpUtilsHelper.getInt(getActivity(), "level");
        initV();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is rebuilt on every resume, so practised counts are re-read from the database each
        // time the fragment returns; a level other than 12, 8 or 6 leaves the list untouched.
        if (level==12){
            intiData();
        }else if (level ==8){
            initDataWps();
        }else if (level ==6){
            initDataPython();
        }

    }

    /**
     * Same as intiData except for the type number mapping below, and hands off to update.
     */
    private void initDataWps() {
        cumpterTypeList.clear();
        listList.clear();
        listListDo.clear();
        studyClassList.clear();
        // Queried types are i+4 for the first five titles (4 to 8), then 17 upward. For example,
        // with 8 titles i takes 0-7, giving types 4-8 and 17-19.
        for (int i = 0; i < oneTitleList.size(); i++) {
            //第6项起直接跳到类型17
            int type = i < 5 ? i + 4 : i + 12;
            List<SecondExamType> list = secondExamTypeDao.queryBuilder().
                    where(SecondExamTypeDao.Properties.Type.eq(type)).list();
            // Titles whose type has no rows are skipped, which makes the nested lists shorter than
            // oneTitleList.
            if (list != null && list.size() > 0) {
                cumpterTypeList.add(list);
                List<Integer> listlnum = new ArrayList<>();
                List<Integer> listqnum = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    List<SecondExam> secondExams = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Title_type.eq(list.get(j).getId())).list();

                    listlnum.add(secondExams.size());
                    // The second query counts the subset with PracticeTimes not zero; with 12
                    // questions of which 4 were practised, the two entries become 12 and 4.
                    List<SecondExam> secondExamsDo = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Title_type.eq(list.get(j).getId()),
                            SecondExamDao.Properties.PracticeTimes.notEq(0L)).list();
                    listqnum.add(secondExamsDo.size());
                }
                listList.add(listlnum);
                listListDo.add(listqnum);
            }
        }
        update();
    }

    /**
     * Python variant: maps title index i to type i+5 for the first four titles (5 to 8) and i+7
     * after that, so index 4 queries type 11, then builds the nested lists the same way and hands
     * off to updatePython.
     */
    private void initDataPython() {
        cumpterTypeList.clear();
        listList.clear();
        listListDo.clear();
        studyClassList.clear();
        int i2 = 0;
        for (int i = 0; i < oneTitleList.size(); i++) {
                if (i<4){
                    i2=i+5;
                }else {
                    i2=i+7;
                }
            List<SecondExamType> list = secondExamTypeDao.queryBuilder().
                    where(SecondExamTypeDao.Properties.Type.eq(i2)).list();
            if (list != null && list.size() > 0) {
                cumpterTypeList.add(list);
                List<Integer> listlnum = new ArrayList<>();
                List<Integer> listqnum = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    List<SecondExam> secondExams = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Title_type.eq(list.get(j).getId())).list();

                    listlnum.add(secondExams.size());
                    List<SecondExam> secondExamsDo = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Title_type.eq(list.get(j).getId()),
                            SecondExamDao.Properties.PracticeTimes.notEq(0L)).list();
                    listqnum.add(secondExamsDo.size());
                }
                listList.add(listlnum);
                listListDo.add(listqnum);
            }
        }
        updatePython();
    }

    /**
     * Builds the same rows as update, but expands index 9 and then reverses the list, so the last
     * title shows first; with exactly ten titles the expanded row ends up at the top. Requires at
     * least ten titles and a type entry for every title index.
     */
    private void updatePython() {
        for (int i = 0; i < oneTitleList.size(); i++) {
            studyClassList.add(new StudyClass(oneTitleList.get(i), getNum(i), i+65));
            List<StudyClass> studyClassChildrenList = new ArrayList<>();

            for (int j = 0; j < cumpterTypeList.get(i).size(); j++) {
                if (listList.get(i).get(j)>0) {

                    StudyClass studyClass = new StudyClass(cumpterTypeList.get(i).get(j).getEmphasis(), getResources().getString(R.string.study_class_type_num, listListDo.get(i).get(j), listList.get(i).get(j)), i+30,(int)cumpterTypeList.get(i).get(j).getId());
                    studyClassChildrenList.add(studyClass);
                }

            }
            studyClassList.get(i).setDataLsit(studyClassChildrenList);
        }

        studyClassList.get(9).setType(1);
        // Reversal happens after setType, so the flag moves with its row to the new position.
        Collections.reverse(studyClassList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Level-12 builder: queries type i+4 for title i and, for each matching type row, records its
     * total question count and its practised count before update builds the rows.
     */
    private void intiData() {
        cumpterTypeList.clear();
        listList.clear();
        listListDo.clear();
        studyClassList.clear();
        for (int i = 0; i < oneTitleList.size(); i++) {
            List<SecondExamType> list = secondExamTypeDao.queryBuilder().
                    where(SecondExamTypeDao.Properties.Type.eq(i + 4)).list();
            if (list != null && list.size() > 0) {
                cumpterTypeList.add(list);
                List<Integer> listlnum = new ArrayList<>();
                List<Integer> listqnum = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    List<SecondExam> secondExams = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Title_type.eq(list.get(j).getId())).list();
                    oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.PracticeTimes.gt(0L),SecondExamDao.Properties.Title_type.eq(list.get(j).getId())).list();

                    listlnum.add(secondExams.size());
                    List<SecondExam> secondExamsDo = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Title_type.eq(list.get(j).getId()),
                            SecondExamDao.Properties.PracticeTimes.notEq(0L)).list();
                    listqnum.add(secondExamsDo.size());
                }
                listList.add(listlnum);
                listListDo.add(listqnum);
            }
        }
        update();
    }

    /**
     * Creates one parent row per title with its summed counts from getNum, then one child per type
     * row that has at least one question, so empty types are hidden but still add zero to the
     * totals. Index i is used in oneTitleList and the nested lists together, so every title must
     * have produced a type entry.
     */
    private void update() {
        for (int i = 0; i < oneTitleList.size(); i++) {
            studyClassList.add(new StudyClass(oneTitleList.get(i), getNum(i), i+65));
            List<StudyClass> studyClassChildrenList = new ArrayList<>();

            for (int j = 0; j < cumpterTypeList.get(i).size(); j++) {
                if (listList.get(i).get(j)>0) {

                    // Child text is practised over total for that one type, formatted with the
                    // same string as the parent totals.
                    StudyClass studyClass = new StudyClass(cumpterTypeList.get(i).get(j).getEmphasis(), getResources().getString(R.string.study_class_type_num, listListDo.get(i).get(j), listList.get(i).get(j)), i+30,(int)cumpterTypeList.get(i).get(j).getId());
                    studyClassChildrenList.add(studyClass);
                }

            }

            studyClassList.get(i).setDataLsit(studyClassChildrenList);
        }
        // Only the first title starts expanded; onBindItem shows the nested list only for type 1.
        studyClassList.get(0).setType(1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums the per-type totals and practised counts for title i and formats them as done then
     * total; counts 3 and 5 with 1 and 0 practised give done 1, total 8.
     */
    public String getNum(int i) {
        int total = 0;
        int done = 0;
        for (int j = 0; j < listList.get(i).size(); j++) {
            total+=listList.get(i).get(j);
            done+=listListDo.get(i).get(j);
        }
        return getResources().getString(R.string.study_class_type_num, done, total);
    }

    /**
     * Levels 12 and 8 share one title array and level 6 uses the Python one. Sets up a one-image
     * rounded banner, then the adapter, and only then fetches the two DAOs, which the data
     * builders need in onResume.
     */
    private void initV() {
        if (level == 12) {
             oneTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.study_class_type)));
        } else if (level == 8) {
            oneTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.study_class_type)));
        }else if (level == 6) {
            oneTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.study_class_type_python)));
        }
        List<Integer> datas = new ArrayList<>();
        datas.add(R.mipmap.icon_banner_bursh);

        if (banner != null) {
            //设置图片
            banner.setAdapter(new BannerImageAdapter<Integer>(datas) {
                @Override
                public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                    if (data != null) {
                        GlideUtils.into(getActivity(), data.intValue(), holder.imageView);
                    }
                }
            });
            //设置圆角
            banner.setBannerRound(15);
            //设置indicator
            banner.setIndicator(new RoundLinesIndicator(getActivity()));
            //选中长度
            banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        }
        initAdapter();
        oneLevelExamDao = AppApplication.getDaoSession().getSecondExamDao();
        secondExamTypeDao = AppApplication.getDaoSession().getSecondExamTypeDao();
    }

    /**
     * The outer adapter binds each StudyClass to an item with a nested RecyclerView; the nested
     * list is visible only when the row's type is 1.
     */
    private void initAdapter() {
        adapter = new CommonRecyAdapter<StudyClass>(getActivity(), studyClassList, R.layout.item_brush_question_type1) {
            @Override
            protected ComViewHolder setComViewHolder(View convertView, int viewType) {
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, StudyClass item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                if (item.getType() == 1) {
                    viewHolder.recycle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.recycle.setVisibility(View.GONE);
                }
                viewHolder.tvBrushQuestionFun1.setText(item.getTitleStr());
                viewHolder.tvBrushQuestionFun2.setText(item.getNumStr());
                // Clicking a title sets every row to 0 and the tapped one to 1, so exactly one
                // title is expanded at a time, then scrolls the outer list back to the top;
                // position is the one captured when the row was bound.
                viewHolder.itemView.setOnClickListener(v -> {
                    for (int i = 0; i < StudyClassFragment.this.studyClassList.size(); i++) {
                        StudyClassFragment.this.studyClassList.get(i).setType(0);
                    }
                    StudyClassFragment.this.studyClassList.get(position).setType(1);
                    StudyClassFragment.this.adapter.notifyDataSetChanged();
                    StudyClassFragment.this.recycleView.smoothScrollToPosition(0);
                });
                viewHolder.tvBrushQuestionFun3.setText(getActivity().getString(R.string.brush_question_fun3,item.getDifficulty()));
                // A fresh child adapter over this row's child list is built on every bind, so
                // rebinding after notifyDataSetChanged picks up the current children.
                CommonRecyAdapter commonRecyAdapter = new CommonRecyAdapter<StudyClass>(getActivity(), item.getDataLsit(), R.layout.item_brush_question_type2) {
                    @Override
                    protected ComViewHolder setComViewHolder(View convertView, int viewType) {
                        return new ViewHolder2(convertView);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int position, StudyClass data) {
                        ViewHolder2 viewholder2 = (ViewHolder2) holder;
                        if (data != null) {
                            viewholder2.tvBrushQuestionFunType21.setText(data.getTitleStr());
                            viewholder2.tvBrushQuestionFunType22.setText(data.getNumStr());
                            viewholder2.tvBrushQuestionFunType23.setText(getActivity().getString(R.string.brush_question_fun3,data.getDifficulty()));
                            if (item.getDataLsit()!=null){
                                // The last child hides viewFun, so it shows only between children;
                                // with three children it is visible at positions 0 and 1.
                                if (position == item.getDataLsit().size() - 1) {
                                    viewholder2.viewFun.setVisibility(View.GONE);
                                } else {
                                    viewholder2.viewFun.setVisibility(View.VISIBLE);
                                }
                            }

                            // Opens RandomSelectAct with type 8 and the child's getType() as
                            // topicType.
                            viewholder2.itemView.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 8);
                                bundle.putInt("topicType", data.getType());
                                goToActivity(RandomSelectAct.class,bundle);
                            });

                        }
                    }
                };

                viewHolder.recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                viewHolder.recycle.setAdapter(commonRecyAdapter);
                viewHolder.recycle.smoothScrollToPosition(0);

            }

        };
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);

    }

    /**
     * Holds the views of one child row; ButterKnife.bind fills its fields through
     * StudyClassFragment$ViewHolder2_ViewBinding.
     */
    static class ViewHolder2 extends ComViewHolder {
        @BindView(R.id.tvBrushQuestionFunType2_1)
        TextView tvBrushQuestionFunType21;
        @BindView(R.id.tvBrushQuestionFunType2_2)
        TextView tvBrushQuestionFunType22;
        @BindView(R.id.tvBrushQuestionFunType2_3)
        TextView tvBrushQuestionFunType23;
        @BindView(R.id.viewFun)
        ImageView viewFun;
        @BindView(R.id.llBrushQuestionFunType2)
        ConstraintLayout llBrushQuestionFunType2;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one title row's views, including the nested RecyclerView for its children.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tvBrushQuestionFun1)
        TextView tvBrushQuestionFun1;
        @BindView(R.id.tvBrushQuestionFun2)
        TextView tvBrushQuestionFun2;
        @BindView(R.id.recycle)
        RecyclerView recycle;
        @BindView(R.id.tvBrushQuestionFun3)
        TextView tvBrushQuestionFun3;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
