package com.dalvalia.secondoffice.model;

/**
 * A bought course (ApiService.getMineCourse). type is the product type.
 */
public class MineCourse {

    private String cover;
    private String name;
    private int type;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
