/*
 * Holds shared String constants. Most are short key names; `YS` and `XY` are Chinese display
 * titles.
 */
package com.wellano.ssl.util;

/**
 * Fields of an interface are implicitly public static final, so these are compile-time constants.
 */
public interface MyConstant {
    String DB = "db";
    String WEB_XY_URL = "app.protocol.url";
    String WEB_YS_URL = "app.privacy.url";
    String A = "a";
    String B = "b";
    String C = "c";
    String D = "d";
    String IN_CODE = "inCode";
    //字幕的选择行
    String ONE_TASK = "one_task";
    String DETAILS_ROW = "details";
    //是否同意了用户协议和隐私政策
    String IS_AGREE = "agree";
    //协议和隐私政策的类型
    String YS_OR_XY = "ysorxy";
    /**
     * Chinese titles for "privacy policy" (`YS`) and "user agreement" (`XY`), used as values
     * rather than keys.
     */
    String YS = "隐私政策";
    String XY = "用户协议";
    //域名
    String KEYWORD_URL = "url";

    //绑定支付宝成功、订单
    String POSITION = "position";
    String IS_BIND = "isBind";
    String IS_BIND_PAY_USER = "isBindPayUser";
    String ORDER_NO = "orderNo";
    String USER_ID = "user_id";

    //是否已经进行过音频编辑
    String MY_DB_EDIT_CACHE = "cache";


    //跳转音频编辑时传递的视频id
    String VIDEO_ID = "videoId";

}
