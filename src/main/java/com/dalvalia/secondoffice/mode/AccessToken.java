package com.dalvalia.secondoffice.mode;

/**
 * WeChat access_token reply (ApiService.getAccessToken). No field is read yet.
 */
public class AccessToken {
}
