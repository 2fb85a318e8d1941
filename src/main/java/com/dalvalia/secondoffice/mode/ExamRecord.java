/*
 * Carries one exam result for JSON storage. The date is kept twice, as dateStr text and as a Date;
 * only level has a getter, so the other fields are set once by the constructor.
 */
package com.dalvalia.secondoffice.mode;

import java.util.Date;

/**
 * One saved exam result (SpUtils.saveExamRecord), kept as JSON under "grade".
 */
public class ExamRecord {

    private String dateStr;
    private int level;
    private int score;
    private Date date;
    private int time;

    public ExamRecord(String dateStr, int level, int score, Date date, int time) {
        this.dateStr = dateStr;
        this.level = level;
        this.score = score;
        this.date = date;
        this.time = time;
    }

    public int getLevel() {
        return level;
    }
}
