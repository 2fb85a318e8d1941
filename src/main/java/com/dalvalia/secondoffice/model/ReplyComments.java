/*
 * Holds the replies to one comment, each giving the sender's picture and name and the reply text,
 * read only through getters.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * Replies to a comment (ApiService.getAllComments).
 */
public class ReplyComments {

    /**
     * Not initialized here, so it stays null when the reply carries no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fromUserImg;
        private String fromUserName;
        private String content;

        public String getFromUserImg() {
            return fromUserImg;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getContent() {
            return content;
        }
    }
}
