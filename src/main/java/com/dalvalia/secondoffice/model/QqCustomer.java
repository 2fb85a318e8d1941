package com.dalvalia.secondoffice.model;

/**
 * QQ service number (ApiService.getQqCustomer).
 */
public class QqCustomer {

    private String number;

    public String getNumber() {
        return number;
    }
}
