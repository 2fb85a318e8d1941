/*
 * Models the comments under one post. Each DataBean carries the commenter, the text, like and
 * reply counts and a short list of replies. Only isLike and likeNum have setters, so a screen can
 * change the like state and the count on the held object without reloading the list.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * Comments of a post (ApiService.getComments).
 */
public class Comments {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int userId;
        private String userImg;
        private String userName;
        private String content;
        /** 1 not liked, 2 liked. */
        private int isLike;
        private int likeNum;
        private int replyNum;
        private List<TopicCommentReplyListBean> topicCommentReplyList;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public List<TopicCommentReplyListBean> getTopicCommentReplyList() {
            return topicCommentReplyList;
        }

        /**
         * Nothing here ties this to likeNum: setting the state without also changing the count
         * leaves the two out of step.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        /**
         * Takes any int; the caller is responsible for the raised or lowered value.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        /**
         * A reply preview with only the sender's name and the text and no ids, so a single reply
         * cannot be addressed from this object.
         */
        public static class TopicCommentReplyListBean {

            private String fromUserName;
            private String content;

            public String getFromUserName() {
                return fromUserName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
