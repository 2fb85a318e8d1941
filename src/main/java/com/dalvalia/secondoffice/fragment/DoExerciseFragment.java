/*
 * Shows one multiple-choice exam question: its HTML title and explanation, the option list,
 * practice statistics, the user's note, and a panel that reveals the answer. On creation the
 * fragment inflates and binds the layout, registers with EventBus, and then runs initView,
 * initData and initAdater in that order. The order matters because initData needs the DAO set in
 * initView, and the adapter wraps the list that initData fills. Tapping an option records it in
 * the exam's selectPos array, judges it in setJudgement, updates counts and colors, and posts
 * Event and NextMode messages. SelectMode events switch the answer panel, and NoteInfo events for
 * this fragment's position write the note back through the DAO.
 */
package com.dalvalia.secondoffice.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.activity.EditActivity;
import com.dalvalia.secondoffice.activity.PlayActivity;
import com.dalvalia.secondoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.dalvalia.secondoffice.adapter.ComViewHolder;
import com.dalvalia.secondoffice.adapter.CommonRecyAdapter;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.base.BaseFragment;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.mode.Event;
import com.dalvalia.secondoffice.mode.Exam;
import com.dalvalia.secondoffice.mode.NextMode;
import com.dalvalia.secondoffice.mode.NoteInfo;
import com.dalvalia.secondoffice.mode.SelectMode;
import com.dalvalia.secondoffice.mode.SelectionInfo;
import com.dalvalia.secondoffice.model.LocalVideo;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.utils.DecodeUtils;
import com.dalvalia.secondoffice.utils.HtmlImageGetter;
import com.dalvalia.secondoffice.utils.JsonUtils;
import com.dalvalia.secondoffice.utils.SimulateNetAPI;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.Utils;
import com.dalvalia.secondoffice.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoExerciseFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.rl_tishi)
    LinearLayout rlTishi;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvAddNote)
    TextView tvAddNote;
    @BindView(R.id.tvMyAnswer)
    TextView tvMyAnswer;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.liner_model)
    LinearLayout linerModel;


    /**
     * DAO for the stored exam rows. It is set in initView and used to refresh the description and
     * to save notes.
     */
    private SecondExamDao oneLevelExamDao;
    /**
     * Question taken from the "exam" argument. Its selectPos array and its counters are changed in
     * place as the user answers.
     */
    private Exam mExam;
    /**
     * Backing list shared with commonAdapter. initData refills it, and setJudgement marks the
     * chosen row's imgStatus.
     */
    private List<SelectionInfo> dataList = new ArrayList<>();
    private CommonRecyAdapter commonAdapter;
    /**
     * Value of the "position" argument. NoteInfo events are matched against it, note edits pass it
     * on, and option clicks post it minus one.
     */
    private int pos;
    Unbinder unbinder;
    private CustomDialog customDialog;
    @BindView(R.id.tvMyAnswerDesc)
    TextView tvMyAnswerDesc;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_play)
    RelativeLayout videoPlay;
    @BindView(R.id.llAnswer)
    LinearLayout llAnswer;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.do_exercise_fragment, null);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder=ButterKnife.bind(this,root);
        // This registration is undone in onDestroyView, so each created view has exactly one
        // matching unregister.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initAdater();
        return root;
    }

    private void initView() {
        oneLevelExamDao = AppApplication.getDaoSession().getSecondExamDao();
        // requireNonNull throws if the fragment has no activity. When the stored "level" value is
        // 12, the score text differs and the video entry is shown; for any other value the video
        // entry is hidden.
        if (SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level")==12){
            tvClick.setText("选择题分值为20分，操作题分值为80分\n手机暂不支持操作题解答\n如需模拟实战操作题\n点击了解电脑版题库");
            videoPlay.setVisibility(View.VISIBLE);
            videoTitle.setVisibility(View.VISIBLE);
        }else {
            tvClick.setText("选择题分值为40分，操作题分值为60分\n手机暂不支持操作题解答\n如需模拟实战操作题\n点击了解电脑版题库");
            videoPlay.setVisibility(View.GONE);
            videoTitle.setVisibility(View.GONE);
        }
        // tvClick gets its text but stays hidden. The answer panels start hidden until initData, a
        // click or a SelectMode event reveals them.
        tvClick.setVisibility(View.GONE);
        linerModel.setVisibility(View.GONE);
        llAnswer.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMode event) {
        // Position 0 shows the panels only when some selectPos entry is nonzero, meaning an option
        // has already been chosen. Any other position always shows them. Afterwards the adapter
        // rebinds every row, so the row colors follow the current data.
        if (event.getPosition() == 0) {
            boolean isLoading = false;
            for (Integer selectPo : mExam.getSelectPos()) {
                if (selectPo != 0) {
                    isLoading = true;
                }
            }
            if (isLoading) {
                linerModel.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.VISIBLE);
            } else {
                linerModel.setVisibility(View.GONE);
                llAnswer.setVisibility(View.GONE);
            }
        }else {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }
        commonAdapter.notifyDataSetChanged();
    }


    /**
     * Reads the exam and position from the arguments and fills the views. Nothing is shown when
     * there are no arguments or no exam, and dataList stays empty when the exam has no selections.
     */
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mExam = (Exam) bundle.getSerializable("exam");
            pos = bundle.getInt("position");
            if (mExam != null) {
                // When a stored row with the same id exists, its description replaces the one
                // carried in the argument.
                List<SecondExam> list = oneLevelExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(mExam.getId())).list();
                if (list != null && list.size() > 0) {
                    mExam.setDesc(list.get(0).getDesc());
                }
                HtmlImageGetter htmlImageGetter =new HtmlImageGetter(tvTitle);
                htmlImageGetter.enableCompressImage(true,100);
                // The title is prefixed with a run of non-breaking spaces, which indents its first
                // line. Images in the title and in the decoded description load through
                // HtmlImageGetter instances with compression enabled.
                tvTitle.setHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+mExam.getTitle(),htmlImageGetter);
                tvAnswer.setText(mExam.getAnswer());
                String str = DecodeUtils.getDecodeStr(mExam.getDesc());
                HtmlImageGetter htmlImageGetter2 =new HtmlImageGetter(tvJixie);
                htmlImageGetter2.enableCompressImage(true,100);
                tvJixie.setHtml(str,htmlImageGetter2);
                long practiceTimes = mExam.getPracticeTimes();
                tvPratcise.setText(practiceTimes+"");
                // Zero practices show 0% directly, avoiding a division by zero. Otherwise the
                // ratio is rounded: for example, 2 correct out of 3 gives 66.67, which is shown as
                // 67%.
                if (practiceTimes == 0) {
                    tvCorrect.setText("0%");
                } else {
                    long l = mExam.getCorrectCount();
                    double correct = l;
                    int ac = (int) Math.round((correct / practiceTimes) * 100);

                    tvCorrect.setText(ac + "%");
                }
                // An empty note shows the placeholder string. onClick later filters that
                // placeholder out, so it is never passed on as a real note.
                if (TextUtils.isEmpty(mExam.getNote())) {
                    tvNote.setText(getResources().getString(R.string.tv_no_note));
                } else {
                    tvNote.setText(mExam.getNote());
                    tvAddNote.setText("编辑笔记");
                }
                // A nonzero selectPos entry means an earlier answer. The panels open and that
                // answer's letter is shown, in red when it differs from the correct letter. If
                // several entries are nonzero, the last one's letter stays on screen.
                for (Integer selectPo : mExam.getSelectPos()) {
                    if (selectPo != 0) {
                        linerModel.setVisibility(View.VISIBLE);
                        llAnswer.setVisibility(View.VISIBLE);
                        tvMyAnswer.setText(Utils.getAnswerStr(selectPo));
                        if (!mExam.getAnswer().equals(Utils.getAnswerStr(selectPo))) {
                            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
                        }
                    }
                }
                List<SelectionInfo> selectionInfos = mExam.getSelectionInfos();
                // The list is cleared before refilling so a repeated call does not duplicate
                // options. The early return only skips the copy step.
                dataList.clear();
                if (selectionInfos == null || selectionInfos.size() == 0)
                    return;
                dataList.addAll(selectionInfos);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo event) {
        // Only the fragment whose position matches the event reacts. The stored row is rebuilt
        // from mExam's current fields, including counters already raised by setJudgement, and is
        // written with updateInTx. The note is stored as null when it is empty.
        if (event.getPos() == pos) {
            String note = event.getNote();
            if (TextUtils.isEmpty(note)) {
                tvNote.setText(getResources().getString(R.string.tv_no_note));
                SecondExam exam = new SecondExam(mExam.getId(), mExam.getTitle(), mExam.getSelection(), mExam.getDesc(),mExam.getAnswer()
                ,mExam.getTitle_type(),mExam.getNum(),mExam.getIsError(),mExam.getErrorTime(),
                        mExam.getIsCollect(), mExam.getCollectTime(),mExam.getPracticeTimes(),mExam.getErrorCount(),null,mExam.getCorrectCount(),
                        mExam.getLevel());
                oneLevelExamDao.updateInTx(exam);
                tvAddNote.setText("点击添加");
            } else {
                tvNote.setText(note);
                SecondExam exam = new SecondExam(mExam.getId(), mExam.getTitle(), mExam.getSelection(), mExam.getDesc(),mExam.getAnswer()
                        ,mExam.getTitle_type(),mExam.getNum(),mExam.getIsError(),mExam.getErrorTime(),
                        mExam.getIsCollect(), mExam.getCollectTime(),mExam.getPracticeTimes(),mExam.getErrorCount(),note,mExam.getCorrectCount(),
                        mExam.getLevel());
                oneLevelExamDao.updateInTx(exam);
                tvAddNote.setText("编辑笔记");
            }


        }
    }


    @OnClick({R.id.llAddNote, R.id.tvAddNote,R.id.tv_click,R.id.video_play})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both note views open EditActivity with this fragment's position. The current text is
            // added as "note" only when it is non-empty and differs from the placeholder.
            case R.id.llAddNote:
            case R.id.tvAddNote:
                Bundle bundle = new Bundle();
                String note = tvNote.getText().toString();
                bundle.putInt("pos", pos);
                if (!TextUtils.isEmpty(note)) {
                    if (!note.equals(getResources().getString(R.string.tv_no_note))) {
                        bundle.putString("note", note);
                    }
                }
                goToActivity(EditActivity.class, bundle);
                break;
            case R.id.tv_click:
                //点击了解电脑版题库
                goToActivity(ComputerQuestionActivity.class);
                break;
            case R.id.video_play:
                // If either flag is set for the current level, read under "VideoVip"+level and
                // "LiveVip"+level, the local video list is consulted. Without either flag, the
                // fixed choice-question video page opens instead.
                int level=SpUtilsHelper.getInt(Objects.requireNonNull(getActivity()), "level");
                boolean isHaveVideo=SpUtilsHelper.getBoolean(getActivity(),"VideoVip"+level);
                boolean isHaveLive=SpUtilsHelper.getBoolean(getActivity(),"LiveVip"+level);
                if (isHaveVideo||isHaveLive){
                    String videoList=SimulateNetAPI.getLocalVideo(getActivity());
                    if (!TextUtils.isEmpty(videoList)){
                        LocalVideo localVideoInfo=JsonUtils.getJson(videoList,LocalVideo.class);
                        if (localVideoInfo!=null){
                            String emphasis="";
                            String videoUrl="";
                            // The first record whose id equals the exam's title_type as a string
                            // supplies the title and the URL; for example, title_type 3 matches id
                            // "3". Both values must be non-empty to start PlayActivity, and each
                            // failure path shows the same toast.
                            for (int i = 0; i < localVideoInfo.getRECORDS().size(); i++) {
                                if (localVideoInfo.getRECORDS().get(i).getId().equals(String.valueOf(mExam.getTitle_type()))){
                                    emphasis=localVideoInfo.getRECORDS().get(i).getEmphasis();
                                    videoUrl=localVideoInfo.getRECORDS().get(i).getVideo();
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(emphasis)&&!TextUtils.isEmpty(videoUrl)){
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("title",emphasis);
                                bundle2.putString("url",videoUrl);
                                goToActivity(PlayActivity.class,bundle2);
                            }else {
                                showtoast("获取数据失败");
                            }
                        }else {
                            showtoast("获取数据失败");
                        }

                    }else {
                        showtoast("获取数据失败");
                    }

                }else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title","选择题精讲考点视频");
                    goToActivity(MultipleChoiceVideoActivity.class,bundle2);
                }

                break;
        }
    }

    public void initAdater() {
        // Rows are bound from dataList, and each row's mode decides how it is colored. Clicks on
        // rows update selectPos and feed setJudgement.
        commonAdapter = new CommonRecyAdapter<SelectionInfo>(getActivity(), dataList, R.layout.item_do_exercise) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, SelectionInfo itemData) {
                TitleHodler hodler = (TitleHodler) holder;
                if (itemData != null) {
                    hodler.mTvTitle.setText(Html.fromHtml(itemData.getSelection()));
                }
                tvMyAnswerDesc.setVisibility(View.VISIBLE);
                tvMyAnswer.setVisibility(View.VISIBLE);
                // Mode 1 colors the row by its judgement: imgStatus 1 is blue, 0 is the default
                // dark color, and any other value is red.
                if (itemData.getMode() == 1) {
                    int status = itemData.getImgStatus();
                    if (status==1){
                        hodler.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    }else  if (status==0){
                        hodler.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    }else {
                        hodler.mTvTitle.setTextColor(getResources().getColor(R.color.colorEF4C4C));
                    }
                } else if (itemData.getMode() == 2) {
                    // Mode 2 reveals the correct option. The panels open, the user's own answer is
                    // hidden, and the row whose 1-based index matches the answer letter turns
                    // blue. For example, answer "C" maps to 3, so the row at position 2 is blue;
                    // letters other than A to D leave 0, and then no row is highlighted.
                    linerModel.setVisibility(View.VISIBLE);
                    llAnswer.setVisibility(View.VISIBLE);
                    tvMyAnswerDesc.setVisibility(View.GONE);
                    tvMyAnswer.setVisibility(View.GONE);
                    int pos=0;
                    switch (mExam.getAnswer()) {
                        case "A":
                            pos = 1;
                            break;
                        case "B":
                            pos = 2;
                            break;
                        case "C":
                            pos = 3;
                            break;
                        case "D":
                            pos = 4;
                            break;
                    }
                    if (position + 1 == pos)
                        hodler.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    else
                        hodler.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                } else {
                    // All other modes follow the current choice in selectPos[0], which holds a
                    // 1-based row index, or 0 when nothing is chosen.
                    if (mExam.getSelectPos()[0] == (position + 1)) {
                        hodler.mTvTitle.setChecked(true);
                    } else {
                        hodler.mTvTitle.setChecked(false);
                    }
                    if (hodler.mTvTitle.isChecked()) {
                        hodler.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    } else {
                        hodler.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    }
                }
                // Mode 2 rows ignore taps. Outside mode 3, once any row has a nonzero imgStatus
                // the question counts as judged and further taps do nothing; mode 3 allows the
                // choice to be changed.
                hodler.mTvTitle.setOnClickListener(v -> {
                    SelectionInfo info = dataList.get(position);
                    if (info.getMode() == 2)
                        return;
                    if (info.getMode() != 3) {
                        for (SelectionInfo selectionInfo : dataList) {
                            if (selectionInfo.getImgStatus() != 0)
                                return;
                        }
                    }
                    Event event = new Event();
                    // Here pos is the fragment field, because the local pos declared for mode 2 is
                    // scoped to that branch.
                    event.setPosition(pos - 1);
                    // Tapping the checked row resets the choice to 0 without judging. Tapping any
                    // other row stores its 1-based index and judges it. The same array object is
                    // changed in place and also sent in the event.
                    if (hodler.mTvTitle.isChecked()) {
                        Integer[] selectPos = mExam.getSelectPos();
                        selectPos[0] = 0;
                        mExam.setSelectPos(selectPos);
                        event.setSelectPos(selectPos);
                    } else {
                        Integer[] selectPos = mExam.getSelectPos();
                        selectPos[0] = position + 1;
                        mExam.setSelectPos(selectPos);
                        event.setSelectPos(selectPos);
                        setJudgement(position + 1);
                    }

                    postEvent(event);
                    // Rebinding all rows makes the new checked state and colors appear.
                    commonAdapter.notifyDataSetChanged();
                });
            }

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int itemTypc) {
                return new TitleHodler(itemView);
            }
        };
        // The layout manager disables vertical scrolling, so the option list never scrolls by
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(commonAdapter);
    }

    /**
     * Both calls in this class pass isNext as false, so the posted NextMode only reports whether
     * the answer was right.
     */
    public void postRight(boolean isNext, boolean isRight) {
        NextMode next = new NextMode(isNext, isRight);
        EventBus.getDefault().post(next);
    }

    /**
     * Takes a 1-based option index and compares it with the answer letter, mapped A to D onto 1 to
     * 4. For a right answer the chosen row's imgStatus becomes 1; for a wrong one it becomes 2.
     * The matching counter and practiceTimes each rise by one, and NextMode reports the result.
     */
    public void setJudgement(int position) {
        int pos = 0;
        switch (mExam.getAnswer()) {
            case "A":
                pos = 1;
                break;
            case "B":
                pos = 2;
                break;
            case "C":
                pos = 3;
                break;
            case "D":
                pos = 4;
                break;
        }
        if (position == pos) {
            dataList.get(position - 1).setImgStatus(1);
            mExam.setCorrectCount(mExam.getCorrectCount() + 1);
            mExam.setPracticeTimes(mExam.getPracticeTimes()+1);
            postRight(false, true);
            tvMyAnswer.setTextColor(Color.parseColor("#6E95FD"));
        } else {
            dataList.get(position - 1).setImgStatus(2);
            mExam.setErrorCount(mExam.getErrorCount()+1);
            mExam.setPracticeTimes(mExam.getPracticeTimes()+1);
            postRight(false, false);
            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
        }
        tvMyAnswer.setText(Utils.getAnswerStr(position));
        // Mode 3 rows leave the panels as they are.
        if (dataList.get(position - 1).getMode() != 3) {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }
        tvPratcise.setText(mExam.getPracticeTimes() + "");
        // practiceTimes was just incremented, so it is at least 1 here. For example, 1 correct out
        // of 2 practices gives 50%.
        int pc = (int) Math.round((double) mExam.getCorrectCount() / mExam.getPracticeTimes() * 100);
        tvCorrect.setText(pc + "%");
    }

    public void postEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Row holder for one option. ButterKnife.bind fills mTvTitle through the generated TitleHodler
     * binding.
     */
    class TitleHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here match the bind and register done when the view was
        // created, so no events reach views that no longer exist.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a dialog is held, it is dismissed and the reference is dropped so it does not outlive
        // the fragment.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }
    }
}
