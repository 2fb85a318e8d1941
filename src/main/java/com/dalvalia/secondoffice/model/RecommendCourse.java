/*
 * Describes the recommended course: a flag that decides whether it is shown, a product type, a
 * name and image, a count and recent buyers for a ticker.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * The recommended course (ApiService.getRecommend); shown when isRecommendCourse is 1.
 */
public class RecommendCourse {

    /**
     * Any value other than 1 means no recommendation is shown.
     */
    private int isRecommendCourse;
    private int type;
    private String name;
    private String recommendCourseImg;
    /**
     * An int count from the server, kept apart from the buyer list, so it need not equal that
     * list's size.
     */
    private int num;
    private List<UserPurchaseInfoBean> userPurchaseInfo;

    public int getIsRecommendCourse() {
        return isRecommendCourse;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getRecommendCourseImg() {
        return recommendCourseImg;
    }

    public int getNum() {
        return num;
    }

    public List<UserPurchaseInfoBean> getUserPurchaseInfo() {
        return userPurchaseInfo;
    }

    /**
     * A recent buyer, shown by the purchase ticker.
     */
    public static class UserPurchaseInfoBean {

        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}
