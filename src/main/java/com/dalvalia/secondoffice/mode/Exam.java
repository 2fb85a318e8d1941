/*
 * Holds one question as a practice or exam page shows it: the stored text, answer, explanation and
 * statistics, its parsed options and the option the user picked. It implements Serializable, and
 * Java serialization also walks the option list, so SelectionInfo must be Serializable too. id,
 * title, selection, answer, title_type, num, level and the option list have no setters and are
 * fixed at construction; the statistics, note, desc and selectPos change through setters.
 */
package com.dalvalia.secondoffice.mode;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a practice or exam page, built from a SecondExam row plus its options.
 */
public class Exam implements Serializable {

    private Long id;
    private String title;
    private String selection;
    private String desc;
    private String answer;
    /**
     * Matches the id of a SecondExamType, which names the topic.
     */
    private int title_type;
    private int num;
    private int isError;
    private String errorTime;
    private int isCollect;
    private String collectTime;
    private int practiceTimes;
    private int errorCount;
    private String note;
    private int correctCount;
    private int level;
    /**
     * One entry per option; each entry carries its own marking state.
     */
    private List<SelectionInfo> selectionInfos;
    /** [0] is the picked option, 1 for A to 4 for D; 0 while unanswered. */
    private Integer[] selectPos = {0};

    /**
     * Takes every field except selectPos in declaration order, so callers must keep that argument
     * order; the list is stored as given, so later changes to it show through getSelectionInfos.
     */
    public Exam(Long id, String title, String selection, String desc, String answer,
                int title_type, int num, int isError, String errorTime, int isCollect,
                String collectTime, int practiceTimes, int errorCount, String note,
                int correctCount, int level, List<SelectionInfo> selectionInfos) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.desc = desc;
        this.answer = answer;
        this.title_type = title_type;
        this.num = num;
        this.isError = isError;
        this.errorTime = errorTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.practiceTimes = practiceTimes;
        this.errorCount = errorCount;
        this.note = note;
        this.correctCount = correctCount;
        this.level = level;
        this.selectionInfos = selectionInfos;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSelection() {
        return selection;
    }

    public String getDesc() {
        return desc;
    }

    public String getAnswer() {
        return answer;
    }

    public int getTitle_type() {
        return title_type;
    }

    public int getNum() {
        return num;
    }

    public int getIsError() {
        return isError;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public int getPracticeTimes() {
        return practiceTimes;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getNote() {
        return note;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getLevel() {
        return level;
    }

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    /**
     * Returns the live array, so writing getSelectPos()[0] changes this question's answer in
     * place.
     */
    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    /**
     * Replaces the array rather than writing into it; anyone holding the old array from
     * getSelectPos keeps the old value.
     */
    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
