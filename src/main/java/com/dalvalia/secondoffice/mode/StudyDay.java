package com.dalvalia.secondoffice.mode;

/**
 * One row per day the app was opened; time is the day as yyyyMMdd.
 */
public class StudyDay {
    private Long id;
    private String time;

    public StudyDay(Long id, String time) {
        this.id = id;
        this.time = time;
    }
    public StudyDay() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTime() {
        return this.time;
    }
    public void setTime(String time) {
        this.time = time;
    }
}
