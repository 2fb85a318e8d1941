package com.dalvalia.secondoffice.model;

/**
 * A product category (ApiService.getSpecialBean). type is the product type.
 */
public class SpecialBean {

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
