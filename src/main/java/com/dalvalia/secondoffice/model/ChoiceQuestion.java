/*
 * Holds a title and a list of nested entries, each with an emphasis string, an int minutes and a
 * video string. There are no constructors, so the list stays null until setEmphasisVoList is
 * called.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

public class ChoiceQuestion {

    private String title;
    private List<EmphasisVoListBean> emphasisVoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EmphasisVoListBean> getEmphasisVoList() {
        return emphasisVoList;
    }

    public void setEmphasisVoList(List<EmphasisVoListBean> emphasisVoList) {
        this.emphasisVoList = emphasisVoList;
    }

    /**
     * Static nested, so entries can be created and filled on their own, without an enclosing
     * ChoiceQuestion, and then placed in the list.
     */
    public static class EmphasisVoListBean {

        private String emphasis;
        private int minutes;
        private String video;

        public String getEmphasis() {
            return emphasis;
        }

        public void setEmphasis(String emphasis) {
            this.emphasis = emphasis;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }
    }
}
