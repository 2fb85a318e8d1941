/*
 * Holds one record: a Long id, the strings title, selection, desc, answer and note, two time
 * strings, and int counters and flags. It is filled either by the full constructor or by the empty
 * one followed by setters. id is a boxed Long, so it can be null, while every other numeric field
 * is a primitive int that defaults to 0.
 */
package com.dalvalia.secondoffice.model;

public class SecondExam {
    private Long id;
    private String title;
    private String selection;
    private String desc;
    private String answer;
    private int title_type;
    private int num;
    /**
     * Kept as an int, not a boolean, like isCollect below. Nothing here limits it to 0 and 1, so
     * readers should compare it with the values the writer uses rather than assume a true/false
     * mapping.
     */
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
     * Parameters follow field order. Several int parameters sit side by side (title_type, num,
     * isError, and practiceTimes, errorCount), so swapped arguments still compile and silently
     * land in the wrong field.
     */
    public SecondExam(Long id, String title, String selection, String desc,
                      String answer, int title_type, int num, int isError,
                      String errorTime, int isCollect, String collectTime,
                      int practiceTimes, int errorCount, String note,
                      int correctCount, int level) {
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
    }
    /**
     * Leaves id and every string null and every int 0; the caller then fills the record through
     * setters.
     */
    public SecondExam() {
    }
    /**
     * Returns the boxed Long; assigning a null id to a primitive long unboxes it and throws
     * NullPointerException.
     */
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getSelection() {
        return this.selection;
    }
    public void setSelection(String selection) {
        this.selection = selection;
    }
    public String getDesc() {
        return this.desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String getAnswer() {
        return this.answer;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    /**
     * Named after the field with its underscore, so the bean property is title_type, not
     * titleType.
     */
    public int getTitle_type() {
        return this.title_type;
    }
    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }
    public int getNum() {
        return this.num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public int getIsError() {
        return this.isError;
    }
    public void setIsError(int isError) {
        this.isError = isError;
    }
    public String getErrorTime() {
        return this.errorTime;
    }
    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }
    public int getIsCollect() {
        return this.isCollect;
    }
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
    public String getCollectTime() {
        return this.collectTime;
    }
    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
    public int getPracticeTimes() {
        return this.practiceTimes;
    }
    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }
    public int getErrorCount() {
        return this.errorCount;
    }
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }
    public String getNote() {
        return this.note;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public int getCorrectCount() {
        return this.correctCount;
    }
    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }
    public int getLevel() {
        return this.level;
    }
    public void setLevel(int level) {
        this.level = level;
    }

}
