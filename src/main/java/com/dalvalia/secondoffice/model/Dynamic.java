/*
 * Models one page of community posts. Each post is Serializable, so it can be written into an
 * Intent or Bundle extra as one object. Which fields a post uses depends on stateType: img for
 * text with images, and the url fields for links. Four setters let a screen change the like state,
 * like count, reply count and exposure count in place after an action, without fetching the page
 * again.
 */
package com.dalvalia.secondoffice.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of community posts (ApiService.getDynamicNew, getMineDynamicNew).
 */
public class Dynamic {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One post. stateType 1 text and images, 2 video, 3 link; isLike 1 not liked, 2 liked.
     */
    public static class DataBean implements Serializable {

        /**
         * Post id, the key for any later request about this post.
         */
        private int id;
        private int type;
        private String userImg;
        private String userName;
        private String createTime;
        private int stateType;
        private String content;
        /**
         * Image addresses, used when stateType is 1.
         */
        private List<String> img;
        /**
         * urlImg, urlTitle and url make up the link preview used when stateType is 3.
         */
        private String urlImg;
        private String urlTitle;
        private String url;
        /**
         * Pairs with likeNum; the two setters below are separate, so a caller changing one should
         * change the other too.
         */
        private int isLike;
        private int likeNum;
        private int replyNum;
        private int exposureNum;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStateType() {
            return stateType;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }

        public String getUrlImg() {
            return urlImg;
        }

        public String getUrlTitle() {
            return urlTitle;
        }

        public String getUrl() {
            return url;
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

        public int getExposureNum() {
            return exposureNum;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        /**
         * Lets the shown count change on the held object, so the list updates without a reload.
         */
        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        /**
         * Same in-place update for the exposure count.
         */
        public void setExposureNum(int exposureNum) {
            this.exposureNum = exposureNum;
        }
    }
}
