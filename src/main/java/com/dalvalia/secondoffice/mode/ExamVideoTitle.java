package com.dalvalia.secondoffice.mode;

/**
 * Title of an operation question (ApiService.getExamTitle).
 */
public class ExamVideoTitle {

    private String title;

    public String getTitle() {
        return title;
    }
}
