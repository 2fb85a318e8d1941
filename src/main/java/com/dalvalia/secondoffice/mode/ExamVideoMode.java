/*
 * Holds one operation video from the server reply: an id, the URL to play and a type number; it
 * has only getters, so its values come from parsing.
 */
package com.dalvalia.secondoffice.mode;

/**
 * One operation video of ApiService.getExamOperation.
 */
public class ExamVideoMode {

    private int id;
    private String videoUrl;
    private int type;

    public int getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getType() {
        return type;
    }
}
