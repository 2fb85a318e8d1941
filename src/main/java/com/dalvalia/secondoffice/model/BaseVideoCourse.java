/*
 * Describes one course as parsed from the server: pricing and an offer window, a material link and
 * code, a trailer video, the teachers and the chapters. Every class in this tree implements
 * Serializable, because Java serialization of the course walks all nested lists and fails with
 * NotSerializableException on any element class that does not. Which of a CourseBean's three lists
 * holds data depends on the kind of course, so readers must pick the list for that kind. Every
 * member has only a getter.
 */
package com.dalvalia.secondoffice.model;

import java.io.Serializable;
import java.util.List;

/**
 * A video course (ApiService.getBaseVideoCourse), passed to its pages as "courseBean".
 */
public class BaseVideoCourse implements Serializable {

    private int id;
    /** Product id to order. */
    private int pid;
    private String name;
    /**
     * Prices are kept as strings, so no floating-point rounding happens before they are shown.
     */
    private String sum;
    private String price;
    private String cover;
    private String datumUrl;
    /**
     * Stored beside datumUrl as plain text; nothing here checks it.
     */
    private String datumCode;
    /** 2 while a limited-time offer is set. */
    private int isDiscounts;
    /**
     * startTime, stopTime and now arrive in one reply, so the offer window can be judged against
     * the server's time rather than the device clock.
     */
    private String startTime;
    private String stopTime;
    /**
     * Text like the window bounds, so comparing them needs the same parsing for all three.
     */
    private String now;
    private int unit;
    private int deadline;
    private int num;
    private String videoCover;
    private String videoUrl;
    /**
     * Neither list has an initializer, so a list missing from the reply stays null rather than
     * empty.
     */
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

    /**
     * Teacher profile; score, num and teachingTime are strings, so they are shown as sent and not
     * computed with.
     */
    public static class TeacherInfoBean implements Serializable {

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

    /** A chapter: videoList for a video course, liveList for a live course, emphasisVoList for the choice-question videos. */
    public static class CourseBean implements Serializable {

        private String title;
        /**
         * Only the list that fits the course kind is expected to hold data; the other two may be
         * null, so check before iterating.
         */
        private List<VideoListBean> videoList;
        private List<LiveListBean> liveList;
        private List<EmphasisVoListBean> emphasisVoList;

        public String getTitle() {
            return title;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public List<EmphasisVoListBean> getEmphasisVoList() {
            return emphasisVoList;
        }

        /**
         * One video lesson with its text, play source and length in minutes.
         */
        public static class VideoListBean implements Serializable {

            private String content;
            /** 0 while the video is not out yet. */
            private int minute;
            private String url;

            public String getContent() {
                return content;
            }

            public int getMinute() {
                return minute;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One lesson; also the reply of ApiService.getLiveInfo. isLive 1 not started, 5 live,
         * others replay.
         */
        public static class LiveListBean implements Serializable {

            /**
             * Id of the lesson itself, separate from the course id of the outer class.
             */
            private int id;
            private String title;
            private String timeStr;
            private int isLive;
            private String videoUrl;
            /**
             * A long rather than an int, so room numbers above 2147483647 still fit.
             */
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

        /**
         * Same shape as VideoListBean under other names: a label string, a minutes count and a
         * video source string.
         */
        public static class EmphasisVoListBean implements Serializable {

            private String emphasis;
            /**
             * Spelled minutes here but minute in VideoListBean; renaming either changes which
             * reply key a name-based parser fills.
             */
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
