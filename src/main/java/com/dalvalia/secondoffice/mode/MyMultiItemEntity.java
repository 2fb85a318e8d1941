package com.dalvalia.secondoffice.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of ReceiveActivity's grid: its view type, its span size and an optional payload.
 */
public class MyMultiItemEntity implements MultiItemEntity {

    private int itemType;
    private int size;
    private Object object;

    public MyMultiItemEntity(int itemType, int size) {
        this.itemType = itemType;
        this.size = size;
    }

    public MyMultiItemEntity(int itemType, int size, Object object) {
        this.itemType = itemType;
        this.size = size;
        this.object = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSize() {
        return size;
    }

    public Object getObject() {
        return object;
    }
}
