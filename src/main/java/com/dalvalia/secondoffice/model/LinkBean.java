/*
 * Holds a list of video links. Each entry has an id, a cover, a title, an address and an exposure
 * count.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * Video links (ApiService.geLink).
 */
public class LinkBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String cover;
        private String title;
        private String url;
        private int exposureNum;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getExposureNum() {
            return exposureNum;
        }

        /**
         * The only setter; it lets the shown exposure count change on the held item without
         * reloading the list.
         */
        public void setExposureNum(int exposureNum) {
            this.exposureNum = exposureNum;
        }
    }
}
