/*
 * Holds an exam transcript, one DataBean per attempt with when it was taken, the seconds it took
 * and the score.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * Exam transcript (ApiService.getTranscriptBeans).
 */
public class TranscriptBeans {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createTime;
        /** Seconds taken. */
        private int time;
        /**
         * An int score as sent, with no range enforced here.
         */
        private int score;

        public String getCreateTime() {
            return createTime;
        }

        public int getTime() {
            return time;
        }

        public int getScore() {
            return score;
        }
    }
}
