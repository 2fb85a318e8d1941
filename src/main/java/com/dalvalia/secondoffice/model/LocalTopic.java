package com.dalvalia.secondoffice.model;

/**
 * One operation-topic tile of the home page, built on the client.
 */
public class LocalTopic {

    private String title;
    private int sum;
    private int type;

    public LocalTopic(String title, int sum, int type) {
        this.title = title;
        this.sum = sum;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getSum() {
        return sum;
    }

    public int getType() {
        return type;
    }
}
