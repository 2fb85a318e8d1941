/*
 * Client-built tree of free operation videos: a group has a title, its child entries and a
 * selection flag, and each child has a title and a type code. Only the selection flag can change
 * after construction, so a list can mark the chosen group by calling setSelect.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * A group of free operation videos, built on the client.
 */
public class FreeVideoCourse {

    private String title;
    /**
     * The list passed to the constructor is kept as is, not copied, so later changes by the caller
     * show here.
     */
    private List<ChildBean> childBeans;
    private boolean isSelect;

    public FreeVideoCourse(String title, List<ChildBean> childBeans, boolean isSelect) {
        this.title = title;
        this.childBeans = childBeans;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildBean> getChildBeans() {
        return childBeans;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The only mutable state; nothing here clears the flag on other groups.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public static class ChildBean {

        private String title;
        private int type;

        public ChildBean(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
