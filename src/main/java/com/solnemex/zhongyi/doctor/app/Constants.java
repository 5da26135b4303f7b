/*
 * Holds SharedPreferences key strings for the unread flags of the home modules and for the last
 * pushed order sub-states, plus one mutable static that holds the last push type.
 */
package com.solnemex.zhongyi.doctor.app;

/**
 * 常量：SharedPreferences 的键与最近一次推送类型
 */
public class Constants {

    //未读标记（首页模块红点）
    public static final String IS_READ_NET = "is_read_net";
    /**
     * These are plain key strings; renaming one makes values already stored under the old key
     * unreachable.
     */
    public static final String IS_READ_VISIT = "is_read_visit";
    public static final String IS_READ_BOOK = "is_read_book";
    public static final String IS_READ_WALLET = "is_read_wallet";
    //最近一次推送的订单子状态
    public static final String SP_LOOK_TYPE = "sp_look_type";
    /**
     * Stored together with SP_LOOK_TYPE, one key per kind of order.
     */
    public static final String SP_VISIT_TYPE = "sp_visit_type";

    //最近一次极光推送的类型
    public static String jpushType;
}
