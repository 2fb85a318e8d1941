package com.dalvalia.secondoffice.mode;

/**
 * Coupon offered on start (getDiscount). type 1-7 names what it is for.
 */
public class DiscountBeans {

    private int id;
    private int type;
    private String sum;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSum() {
        return sum;
    }
}
