package com.dalvalia.secondoffice.model;

import java.io.Serializable;
import java.util.List;

/**
 * The choice-question video course (ApiService.getMultipleChoiceVideo), passed to its pages as
 * "courseBean".
 */
public class MultipleChoiceVideo implements Serializable {

    private String cover;
    private String datumUrl;
    private String datumCode;
    private int unit;
    private int deadline;
    private String sum;
    private int num;
    private String name;
    private List<CourseBean> course;

    public String getCover() {
        return cover;
    }

    public String getDatumUrl() {
        return datumUrl;
    }

    public String getDatumCode() {
        return datumCode;
    }

    public int getUnit() {
        return unit;
    }

    public int getDeadline() {
        return deadline;
    }

    public String getSum() {
        return sum;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean implements Serializable {

        private String title;
        private List<EmphasisVoListBean> emphasisVoList;

        public String getTitle() {
            return title;
        }

        public List<EmphasisVoListBean> getEmphasisVoList() {
            return emphasisVoList;
        }

        public static class EmphasisVoListBean implements Serializable {

            private String emphasis;
            private int minutes;
            private String video;

            public String getEmphasis() {
                return emphasis;
            }

            public int getMinutes() {
                return minutes;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}
