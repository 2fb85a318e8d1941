/*
 * Holds string constants only. The host is read once, when the class initialises, so changing the
 * property after that alters none of these bases.
 */
package com.dalvalia.secondoffice.constant;

/**
 * Retrofit base URLs. All come from one host, the system property secondoffice.host (loopback by
 * default); each base ends with "/".
 */
public class NewUrl {

    /**
     * The value must end with "/" for the paths below to join correctly, as the default does.
     */
    public static final String HOST = System.getProperty("secondoffice.host", "http://127.0.0.1:8080/");

    public static final String BASE_URL = HOST + "api/";
    public static final String PUBLIC_URL = HOST + "public/";
    public static final String EXAM = HOST + "exam/";
    public static final String CUSTOM = HOST + "custom/";
    public static final String CUSTOMER_URL = HOST + "customer/";
    public static final String DISCOUNT_URL = HOST + "discount/";
    public static final String FREE_URL = HOST + "free/";
    public static final String PRODUCT = HOST + "product/";
    /**
     * PRODUCT and PRODUCT_URL are the same string, as are USER and USER_URL.
     */
    public static final String PRODUCT_URL = HOST + "product/";
    public static final String SUBJECT_URL = HOST + "subject/";
    public static final String USER_URL = HOST + "user/";
    public static final String USER = HOST + "user/";
    public static final String GET_CODE = HOST + "code/";
    public static final String QINIU_URL = HOST + "qiniu/";

    /** 分享链接 */
    public static final String SHARE_URL = HOST + "share/";
}
