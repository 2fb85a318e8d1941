/*
 * Event object with one int result code fixed by the constructor; as an int it can hold more than
 * two outcomes.
 */
package com.dalvalia.secondoffice.mode;

/**
 * Payment result event; 1 is paid.
 */
public class PaySuccess {

    private int isSuccss;

    public PaySuccess(int isSuccss) {
        this.isSuccss = isSuccss;
    }

    public int getIsSuccss() {
        return isSuccss;
    }
}
