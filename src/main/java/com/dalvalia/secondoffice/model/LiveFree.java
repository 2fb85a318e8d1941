/*
 * Holds one free live lesson: its title and cover, the schedule as separate date and time strings,
 * the teacher's name and pictures, a status code, booking counts and a video address. All fields
 * are only read through getters.
 */
package com.dalvalia.secondoffice.model;

/**
 * A free live lesson (ApiService.getLiveFree). liveStatus 1 booking, 2 replay, 3 ended, 4 replay
 * pending, 5 live; isAttention 1 booked.
 */
public class LiveFree {

    private int id;
    private String title;
    private String cover;
    /**
     * Date and time arrive as two strings, so a caller needing one moment has to join them.
     */
    private String liveDate;
    private String liveTime;
    private String teacherPic;
    private String teacherName;
    private String teacherPortrait;
    private int liveStatus;
    /**
     * Counts all bookings, while isAttention tells whether this user has booked.
     */
    private int attentionNum;
    private int isAttention;
    /**
     * A single address, used for whatever the status code allows.
     */
    private String videoUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPortrait() {
        return teacherPortrait;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
