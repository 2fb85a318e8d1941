/*
 * Benefit row built on the client through the constructor, holding a name, a short description,
 * longer details and a type code. There are no setters, so showing a different row means building
 * a new object.
 */
package com.dalvalia.secondoffice.model;

/**
 * One benefit row of a course introduction.
 */
public class CourseEquity {

    private String name;
    private String desc;
    private String details;
    private int type;

    public CourseEquity(String name, String desc, String details, int type) {
        this.name = name;
        this.desc = desc;
        this.details = details;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetails() {
        return details;
    }

    public int getType() {
        return type;
    }
}
