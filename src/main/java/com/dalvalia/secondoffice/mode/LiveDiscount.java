package com.dalvalia.secondoffice.mode;

/**
 * Posted by the course screens: whether the limited-time price applies.
 */
public class LiveDiscount {

    private String originalPrice;
    private boolean discount;

    public LiveDiscount(String originalPrice, boolean discount) {
        this.originalPrice = originalPrice;
        this.discount = discount;
    }

    public boolean getDiscount() {
        return discount;
    }
}
