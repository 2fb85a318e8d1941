/*
 * One coupon: id, a type code that ties it to a video or live product, a name, an amount as text
 * and a stop time as text.
 */
package com.dalvalia.secondoffice.model;

/**
 * A coupon of ApiService.getMyCoupon. type 1 video, 6 live.
 */
public class MyCoupon {

    private int id;
    private int type;
    private String name;
    private String sum;
    private String stopTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSum() {
        return sum;
    }

    public String getStopTime() {
        return stopTime;
    }
}
