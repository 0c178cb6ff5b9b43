/*
 * Collects shared compile-time constants: string keys used to pass and store values, plus one int
 * request code. Each value is inlined into the code that uses it, so changing a value takes effect
 * only where that code is compiled again. Because values mix upper-case and camelCase forms, the
 * writing and reading sides must use the same constant, never a retyped literal.
 */
package com.ld.cupidlove.entity;

public class Constant {

    /**
     * 返回的数据标签
     */
    public static final String DATA = "DATA";

    /**
     * 返回的数据标签
     */
    public static final String ID = "ID";

    /**
     * 返回的数据标签
     */
    public static final String CARDMATCHID = "cardMatchId";

    /**
     * 返回的数据标签
     */
    public static final String RECIEVER_USER_ID = "RECIEVER_USER_ID";

    /**
     * 返回的数据标签
     */
    public static final String DYNAMICID = "dynamicId";
    //牵绳id
    public static final String LOVELOCKID = "loveLockId";

    /**
     * The key values from here down are camelCase strings, unlike the upper-case ones above.
     */
    public static final String LOVEBOATID = "loveBoatId";

    public static final String LOVEARTICLEID = "loveArticleId";

    public static final String FILEURL = "fileUrl";

    public static final String MERCHANDISEID = "merchandiseId";

    /**
     * The value is "merchandiseIdLockIn", which does not spell out the constant's name, so look up
     * this value when searching stored data.
     */
    public static final String MERCHANDISEIDCLOCKIN = "merchandiseIdLockIn";

    public static final String POINTID = "pointId";

    public static final String PAGETYPE = "pageType";

    public static final String ITEMTYPE = "itemType";

    public static final String LEVEL = "level";

    public static final String NOTICE_ID = "NOTICE_ID";//系统公告id
    /**
     * A key whose value says whether the bottom menu bar is shown.
     */
    public static final String ISSHOWFOOT = "isShowFoot";//是否显示底部菜单栏

    /**
     * 跳出列表
     */
    public static final String TYPE = "TYPE";

    /**
     * Another camelCase key, placed among upper-case ones; code that reads it must use the exact
     * value "isSendEventMsg".
     */
    public static final String ISSENDEVENTMSG = "isSendEventMsg";

    /**
     * 跳出列表
     */
    public static final String AMOUNT = "AMOUNT";//我的提现金额
    /**
     * 跳出列表
     */
    public static final String INDEX = "INDEX";
    /**
     * 跳出列表
     */
    public static final String NAME = "NAME";

    /**
     * 跳出列表
     */
    public static final String TITLE = "TITLE";

    /**
     * 显示tab
     */
    public static final String ISSHOW_TAB = "ISSHOW_TAB";

    /**
     * 跳出列表
     */
    public static final String CONTENT = "CONTENT";

    public static final String TITLE_TYPE = "TITLE_TYPE";

    /**
     * From here on the values repeat the constant names in upper case.
     */
    public static final String POSITION = "POSITION";

    public static final String ORDER_NO = "ORDER_NO";
    /**
     * 旧密码
     */
    public static final String OLD_PASSWORD = "OLD_PASSWORD";
    /**
     * 新密码
     */
    public static final String NEW_PASSWORD = "NEW_PASSWORD";
    /**
     * 确认密码
     */
    public static final String CON_PASSWORD = "CON_PASSWORD";

    //系统标识
    public static final String SYS_CONFIG = "SYS_CONFIG";
    //省市区数据json
    public static final String AREA_JSON = "AREA_JSON";
    //第一次进入app
    public static final String APP_FIRST = "APP_FIRST";

    /**
     * 当前正在生成的当前标识
     */
    public static final String SYS_VALUE = "SYS_VALUE";
    /**
     * 用户组织结构
     */
    public static final String NODE_ID = "NODE_ID";
    /**
     *返回结果
     */
    public static final int SELECT_CITY_CODE = 999;

    public static final String GOODS_SKU_BEAN = "GOODS_SKU_BEAN";

    public static final String GOOD_COUNT = "GOOD_COUNT";

    public static final String ORDER_PRICE = "ORDER_PRICE";//退款金额

    public static final String ORDER_STATUS = "ORDER_STATUS";//订单状态

    /**
     * These two values are lower case with an underscore, so they do not match the upper-case ones
     * around them.
     */
    public static final String REFUND = "refund";

    public static final String REFUND_SALE = "refund_sale";

}
