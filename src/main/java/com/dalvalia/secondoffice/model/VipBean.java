package com.dalvalia.secondoffice.model;

/**
 * A bought qualification (ApiService.getVipInfo): product type and exam level.
 */
public class VipBean {

    private int type;
    private int level;

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }
}
