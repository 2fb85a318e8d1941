package com.dalvalia.secondoffice.utils;

import java.util.regex.Pattern;

public class VerificationUtils {

    /**
     * 手机号：11 digits, starting with 13 to 19.
     */
    public static boolean matcherPhoneNum(String phone) {
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 账号：the account is the phone number, so it follows the phone rule.
     */
    public static boolean matcherAccount(String account) {
        return matcherPhoneNum(account);
    }
}
