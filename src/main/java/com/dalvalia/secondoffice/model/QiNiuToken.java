/*
 * Holds the upload token string returned by the server, read through its one getter.
 */
package com.dalvalia.secondoffice.model;

/**
 * Upload token (ApiService.getQiNiuToken).
 */
public class QiNiuToken {

    private String token;

    public String getToken() {
        return token;
    }
}
