/*
 * Holds the string constants shared across the framework: key names, ad source and ad slot
 * identifiers, and the full URLs of the backend endpoints. Every endpoint is built by appending a
 * relative path to BASE_URL, so the host and port are set in one place. Each field is a static
 * final String built only from literals, which makes it a compile-time constant that the compiler
 * copies into every class that reads it. A change here therefore takes effect only after those
 * classes are recompiled as well.
 */
package com.galrera.framework.constants;

public class Constants {
    /**
     * BASE_URL ends with a slash and most paths below start without one, so joining gives a single
     * separator; for example, login becomes BASE_URL followed directly by api/login.
     */
    public static final String BASE_URL = "http://backend.example:8088/";

    /**
     * Each value differs from its constant's name; for instance, LOGIN_USER_NAME holds user_name,
     * so code that matches keys by string must use the value.
     */
    public static final String EXPIRES_DATE = "expires_date";
    public static final String LOGIN_TOKEN = "login_token";
    public static final String LOGIN_USER_NAME = "user_name";
    public static final String LOGIN_USER_AVATAR = "user_avatar";
    public static final String USER_TYPE = "user_type";
    public static final String USER_DATA_UPDATE= "user_data_update";

    // 渠道号
    public static final String APP_CHANNEL_NO = "app_channel_no";

    //广告
    public static final String AD_CSJ = "csjad";
    public static final String AD_GDT = "gdtad";
    public static final String AD_KS = "ksad";

    //广告代码位
    public static final String AD_DRAW = "draw";
    /**
     * Each slot name is the lowercase suffix of its constant; for example, AD_INSCREEN holds
     * inscreen.
     */
    public static final String AD_INSCREEN = "inscreen";
    public static final String AD_VIDEO = "video";
    public static final String AD_SPLASH = "splash";
    public static final String AD_BANNER = "banner";
    public static final String AD_NATIVE = "native";

    //第一次启动主页面标识
    public static final String appFirstStart = "appFirstStart";
    public static final String APP_PRIVACY_URL = "app.privacy.url";
    public static final String APP_PROTOCOL_URL = "app.protocol.url";
    public static final String APP_CONTACT_URL = "app.contact.url";
    public static final String APP_CONTACT_QQ_URL = "app.contact.qq.url";
    public static final String APP_ACTIVITY_SWITCH = "app.activity.switch";
    public static final String APP_GAME_SWITCH = "app.game.switch";
    public static final String APP_PAY_SWITCH = "app.pay.switch";
    public static final String APP_COUPON_SWITCH = "app.coupon.switch";
    public static final String APP_AD_SWITCH = "app.ad.switch";
    public static final String APP_AD_TYPE = "app.ad.type";
    /**
     * Held as the string -1 rather than an int, so it must be compared with equals against other
     * strings.
     */
    public static final String appAdSwitchFlag = "-1";//预处理值
    /**
     * Holds the same text as AD_CSJ, so equals between the two returns true.
     */
    public static final String appAdTypeFlag = "csjad";//预处理值

    /**
     * From here on, every field is a complete endpoint URL with no query string, so any parameters
     * must come with the caller's request.
     */
    public static final String register_url = BASE_URL + "api/register";
    public static final String login = BASE_URL + "api/login";
    //付费初始化
    public static final String payconfig_url = BASE_URL + "api/order/payconfig";
    //用户信息
    public static final String user_info = BASE_URL + "api/user/get";
    //产品信息
    public static final String product_info = BASE_URL + "api/product/list";
    public static final String orderInfo = BASE_URL + "api/order/add";
    //订单回调地址
    public static final String order_notify = BASE_URL + "api/order/notify";
    //application order status info
    public static final String get_order_status_outTradeNo = BASE_URL + "/api/order/findOrder";
    //get order info list by product
    public static final String get_order_info_by_product = BASE_URL + "/api/order/findOrderByProduct";
    //申请提现
    public static final String get_balance_withdraw_add = BASE_URL + "api/balance/addWithdraw";
    //提现账号
    public static final String get_balance_withdraw = BASE_URL + "api/balance/getWithdraw";
    //balance info
    public static final String get_balance_info = BASE_URL + "api/balance/info";
    //balance balance
    public static final String get_balance_balance = BASE_URL + "api/balance/getBalance";
    //收益列表
    public static final String get_succ_order_list = BASE_URL + "api/order/succlist";
    //版本更新信息
    public static final String get_version_info = BASE_URL + "api/version/get";
    //用户记录列表
    public static final String get_useross_list = BASE_URL + "api/record/list";
    //二维码列表
    public static final String qrcode_list = BASE_URL + "api/record/findList";
    //记录详情
    public static final String get_useross_info = BASE_URL + "api/record/findById";

    //评论话题
    public static final String get_comment_add = BASE_URL + "api/comment/add";
    //评论列表
    public static final String get_comment_list = BASE_URL + "api/comment/list";
    //删除评论
    public static final String get_comment_del = BASE_URL + "api/comment/del";
    //评论点赞
    public static final String get_comment_upvote = BASE_URL + "api/comment/upvote";

    //用户反馈
    public static final String feedbackAdd = BASE_URL + "api/feedback/add";
    //用户反馈信息
    public static final String get_feedback_list = BASE_URL + "api/feedback/get";
    //广告开关
    public static final String get_ad = BASE_URL + "api/config/getad";
    /**
     * Shares the api/config prefix with get_ad and config, so a change to that segment affects all
     * three.
     */
    public static final String get_adsense = BASE_URL + "api/config/getadsense";

    //功能次数列表
    public static final String get_user_fuction_list = BASE_URL + "api/user/func/getUserFunctionList";
    //功能次数使用
    public static final String get_user_fuction = BASE_URL + "api/user/func/getUserFunction";
    //修改功能使用次数
    public static final String get_user_fuction_edit = BASE_URL + "api/user/func/editUseNum";

    //注销账号
    public static final String user_logoff = BASE_URL + "api/user/logoff" ;

    //绑定邀请码
    public static final String user_bindcode = BASE_URL + "api/user/bindcode" ;

    //获取邀请码
    public static final String user_getinvitecode = BASE_URL + "api/user/getinvitecode" ;

    //log文件上传
    public static final String upload_log = BASE_URL + "api/commmon/savelog" ;

    //上传文件
    public static final String upload_file = BASE_URL + "api/commmon/uploadfile" ;
    /**
     * Shares the api/commmon segment with upload_log and upload_file, so that segment must change
     * in all three together.
     */
    public static final String upload_limit = BASE_URL + "api/commmon/checkLimit" ;

    //广告对应代码位
    public static final String AD_CODE_LIST = BASE_URL + "api/ad/codeList" ;

    //货币汇率列表
    public static final String get_usd_list = BASE_URL + "api/usd/list" ;

    //获取最新外币汇率
    public static final String get_usd_currency = BASE_URL + "api/usd/currency" ;
    //获取最新银行汇率
    public static final String get_usd_bankrate = BASE_URL + "api/usd/bankrate" ;
    //获取最新金价
    public static final String get_usd_gold = BASE_URL + "api/usd/gold" ;
    //获取最新油价
    public static final String get_usd_oilprice = BASE_URL + "api/usd/oilprice" ;
    //单币种信息列表
    public static final String get_usd_currencyrate = BASE_URL + "api/usd/currencyrate" ;

    //单币种汇率转换
    public static final String get_usd_exchange = BASE_URL + "api/usd/exchange" ;

    //查询手机号号码相关
    public static final String check_mobile = BASE_URL + "api/order/checkMobile" ;
    //视频列表
    public static final String videoData = BASE_URL + "api/video/list" ;

    public static final String categoryList = BASE_URL + "api/category/list" ;

    /**
     * Siblings of videoData under api/video that differ only in the last segment, listNew or ext.
     */
    public static final String videoNewData = BASE_URL + "api/video/listNew" ;

    public static final String videoExtData = BASE_URL + "api/video/ext" ;

    //视频详情
    public static final String videoDetailData = BASE_URL + "api/video/detail" ;
    //get my video source
    public static final String myVideoData = BASE_URL + "api/video/myvideo" ;

    //get collected data
    public static final String CollectListData = BASE_URL + "api/collect/list" ;
    public static final String addVideoInfo = BASE_URL + "api/video/addVideo" ;
    public static final String updateCollect = BASE_URL + "api/collect/update" ;

    //config列表
    public static final String config = BASE_URL + "api/config/list" ;

    //校验优惠券
    public static final String check_coupon = BASE_URL + "api/coupon/check" ;

    //设备添加
    public static final String deviceAdd = BASE_URL + "api/device/add" ;

    /**
     * Uses the same api/record prefix as get_useross_list and get_useross_info, so all three move
     * together if that prefix changes.
     */
    public static final String update_useross = BASE_URL + "api/record/updateRecord" ;

}
