/*
 * Holds the course reviews the server returns, each entry giving the reviewer's name and picture,
 * the review text, when it was written and a star count. There are no setters, so the fields are
 * only read here.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * Course reviews (ApiService.getComment).
 */
public class Comment {

    /**
     * Not initialized here, so it stays null when the reply carries no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String content;
        private String createTime;
        private String userPic;
        /** Stars given. */
        private int evaluate;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserPic() {
            return userPic;
        }

        public int getEvaluate() {
            return evaluate;
        }
    }
}
