package com.dalvalia.secondoffice.model;

/**
 * Header of the operation video course (ApiService.getVideoCourseInfo). num is the number of video
 * groups.
 */
public class VideoCourseInfo {

    private String img;
    private String courseName;
    private int studyNum;
    private int num;

    public String getImg() {
        return img;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getNum() {
        return num;
    }
}
