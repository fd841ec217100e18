/*
 * Shared string keys and integer codes: storage keys, four load-state values 0 to 3, and request
 * or action codes numbered from 9001 to 9008.
 */
package com.dorredex.common;

public class Constants {
    public static final String BANNER = "banner";
    public static final String ZHANGHAO = "zhanghao";

    public static final String KEY_USER_INFO = "key_user_info";
    public static final String KEY_LOCATION_LIST = "KEY_LOCATION_LIST";
    public static final String LOCAL_CITY_ARRAY = "LOCAL_CITY_ARRAY";
    public static final int NETWORK_ERROR = 0;  // 网络错误
    public static final int ERROR = 1;//错误
    public static final int EMPTY = 2;//空数据
    public static final int CONTENT = 3;//正常数据


    /**
     * The action codes run one apart, so a new code placed after 9008 stays clear of every
     * existing one.
     */
    public static final int ACTION_LOGIN = 9001;//请求登录
    public static final int ACTION_BANK1 = 9002;//第一步绑定银行卡
    public static final int ACTION_BANK2 = 9003;//第二步绑定银行卡
    public static final int ACTION_BANK3 = 9004;//第三步绑定银行卡
    public static final int ACTION_BANK4 = 9005;//第四步绑定银行卡
    public static final int ORDER = 9006;//支付订单
    public static final int MALL_PAY = 9007;
    public static final int RENGOU_PAY = 9008;
    public static final int TYPE_1 = 1;

}
