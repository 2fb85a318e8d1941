/*
 * Describes one flash sale: product type and name, two amounts as text, a count, a cover, start
 * and stop times, the server's current time, and recent buyers for a ticker.
 */
package com.dalvalia.secondoffice.model;

import java.util.List;

/**
 * A flash sale (ApiService.getLimitedOffers).
 */
public class LimitedOffers {

    private int type;
    private String name;
    /**
     * sum and price stay strings as sent, so they are shown exactly as given and never rounded.
     */
    private String sum;
    private String price;
    private int num;
    private String cover;
    private String stopTime;
    private String startTime;
    /**
     * The server's own current time, in the same text form as startTime and stopTime, so a
     * countdown can be measured against server time rather than the device clock.
     */
    private String now;
    /**
     * Can be null when the reply has no buyers.
     */
    private List<UserPurchaseInfoBean> userPurchaseInfo;

    public int getType() {
        return type;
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

    public int getNum() {
        return num;
    }

    public String getCover() {
        return cover;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getNow() {
        return now;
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
