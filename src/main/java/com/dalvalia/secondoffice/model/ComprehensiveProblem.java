/*
 * Groups operation-question videos under one title. Each VideoListBean gives a length in minutes,
 * a description and the video address.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * A group of operation-question videos (ApiService.getComprehensiveProblem).
 */
public class ComprehensiveProblem {

    private String title;
    private List<VideoListBean> videoList;

    public String getTitle() {
        return title;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public static class VideoListBean {

        /**
         * Whole minutes as an int, so any fraction of a minute is not kept.
         */
        private int minute;
        private String content;
        private String url;

        public int getMinute() {
            return minute;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
