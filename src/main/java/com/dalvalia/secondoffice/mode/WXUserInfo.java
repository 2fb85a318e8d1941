package com.dalvalia.secondoffice.mode;

/**
 * WeChat user info reply (ApiService.getWeChatInfo). No field is read yet.
 */
public class WXUserInfo {
}
