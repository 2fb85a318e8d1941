package com.dalvalia.secondoffice.mode;

/**
 * One usage limit of ApiService.getLimit.
 */
public class Limit {

    private int num;

    public int getNum() {
        return num;
    }
}
