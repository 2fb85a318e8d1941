package com.dalvalia.secondoffice.constant;

/**
 * App-wide constants.
 */
public class Constant {

    /** The only account that may start and stop a live stream. */
    public static final String LIMIT_USER_ID = "1";
}
