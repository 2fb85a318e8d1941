/*
 * Holds the local video list, one record per question type. Each record pairs a string id with an
 * emphasis text and a video reference, all kept as strings.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * The local video list (SimulateNetAPI.getLocalVideo): one record per question type id.
 */
public class LocalVideo {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public static class RECORDSBean {

        /**
         * A string, so looking a record up by a numeric type id needs a conversion first.
         */
        private String id;
        private String emphasis;
        private String video;

        public String getId() {
            return id;
        }

        public String getEmphasis() {
            return emphasis;
        }

        public String getVideo() {
            return video;
        }
    }
}
