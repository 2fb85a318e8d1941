package com.dalvalia.secondoffice.constant;

/**
 * Default web pages of the mine tab, used until the server saves others (SpUtils).
 */
public class URL {

    /** 成绩查询 */
    public static final String MINE_CJCX_URL = NewUrl.HOST + "web/score";
    /** 证书查询 */
    public static final String MINE_ZSCX_URL = NewUrl.HOST + "web/certificate";
    /** 成绩分析 */
    public static final String MINE_CJFX_URL = NewUrl.HOST + "web/analysis";
    /** 证书寄送 (certificatePost) */
    public static final String MINE_ZSZY_URL = NewUrl.HOST + "web/post";
    /** 计算机软件下载 (computerDownUrl) */
    public static final String COMPUTER_DOWNLOAD_URL = NewUrl.HOST + "web/computer";
    /** 软件下载 */
    public static final String MINE_RJXZ_URL = NewUrl.HOST + "web/software";
    /** 资料领取 */
    public static final String MINE_ZLLQ_URL = NewUrl.HOST + "web/files";
}
