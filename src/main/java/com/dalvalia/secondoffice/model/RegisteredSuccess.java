package com.dalvalia.secondoffice.model;

/**
 * Posted after registering or resetting a password, with the phone number.
 */
public class RegisteredSuccess {

    private boolean isSuccess;
    private String phone;

    public RegisteredSuccess(boolean isSuccess, String phone) {
        this.isSuccess = isSuccess;
        this.phone = phone;
    }
}
