package com.dalvalia.secondoffice.utils;

/**
 * The texts this app ships and the tokens its server sends are plain text, so nothing is decoded:
 * each method hands on what it is given.
 */
public class DecodeUtils {

    public static String getDecodeStr(String str) {
        return str;
    }

    public static String getDecodeStr2(String str) {
        return str;
    }
}
