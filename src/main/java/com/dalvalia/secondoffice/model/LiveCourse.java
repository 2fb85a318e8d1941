package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * A live course (ApiService.getLiveCourse), kept as JSON under "courseLiveData".
 */
public class LiveCourse {

    private int id;
    /** Product id to order. */
    private int pid;
    private String name;
    private String sum;
    private String price;
    private String cover;
    private String datumUrl;
    private String datumCode;
    /** 2 while a limited-time offer is set. */
    private int isDiscounts;
    private String startTime;
    private String stopTime;
    private String now;
    private int unit;
    private int deadline;
    private int num;
    private String videoCover;
    private String videoUrl;
    private List<TeacherInfoBean> teacherInfo;
    private List<CourseBean> course;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public String getDatumUrl() {
        return datumUrl;
    }

    public String getDatumCode() {
        return datumCode;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getNow() {
        return now;
    }

    public int getUnit() {
        return unit;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getNum() {
        return num;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<TeacherInfoBean> getTeacherInfo() {
        return teacherInfo;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class TeacherInfoBean {

        private String pic;
        private String name;
        private String digest;
        private String score;
        private String num;
        private String teachingTime;
        private String desc;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getDigest() {
            return digest;
        }

        public String getScore() {
            return score;
        }

        public String getNum() {
            return num;
        }

        public String getTeachingTime() {
            return teachingTime;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class CourseBean {

        private String title;
        private List<LiveListBean> liveList;

        public String getTitle() {
            return title;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        /**
         * One lesson; also the reply of ApiService.getLiveInfo. isLive 1 not started, 5 live,
         * others replay.
         */
        public static class LiveListBean {

            private int id;
            private String title;
            private String timeStr;
            private int isLive;
            private String videoUrl;
            private long roomNum;
            private String pic;
            private String name;
            private String digest;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public int getIsLive() {
                return isLive;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public long getRoomNum() {
                return roomNum;
            }

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getDigest() {
                return digest;
            }
        }
    }
}
