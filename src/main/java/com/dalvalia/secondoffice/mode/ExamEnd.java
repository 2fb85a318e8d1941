/*
 * Holds one handed-in mock exam result as a plain bean with a nullable Long id, and has a
 * no-argument constructor beside the full one.
 */
package com.dalvalia.secondoffice.mode;

/**
 * A handed-in mock exam: date in milliseconds, fraction the score, second the time used.
 */
public class ExamEnd {
    private Long id;
    /**
     * A long, because a millisecond count since the epoch does not fit in an int.
     */
    private long date;
    private int fraction;
    private int second;

    public ExamEnd(Long id, long date, int fraction, int second) {
        this.id = id;
        this.date = date;
        this.fraction = fraction;
        this.second = second;
    }
    public ExamEnd() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getDate() {
        return this.date;
    }
    public void setDate(long date) {
        this.date = date;
    }
    public int getFraction() {
        return this.fraction;
    }
    public void setFraction(int fraction) {
        this.fraction = fraction;
    }
    public int getSecond() {
        return this.second;
    }
    public void setSecond(int second) {
        this.second = second;
    }
}
