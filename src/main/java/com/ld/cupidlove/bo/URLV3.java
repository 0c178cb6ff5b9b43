/*
 * Holds the full addresses of one HTTP API host as public static final String constants, so
 * callers name a field instead of spelling out a URL. Paths under /v3/ cover the love, footprint,
 * ranking, game, map, trace and comment features, paths under /mall/ cover goods, orders, refunds
 * and delivery addresses, and /set/ holds system config. Each value is a compile-time constant, so
 * javac copies it into every class that reads it, and changing one here means recompiling those
 * callers as well. No field holds state or depends on another.
 */
package com.ld.cupidlove.bo;

/**
 * Only static constants live here, so fields are read through the class name and an instance would
 * carry nothing.
 */
public class URLV3 {
    /**
     * USER_MY_ROUTE, MAIN_MERCHANT_SCENE_WINDING_LIST and USER_MY_FOOT_PRINT_LIST sit under the
     * same v3/footprint path and differ only in the last segment: walkList, typeList and
     * queryList.
     */
    public static final String USER_MY_ROUTE = "https://api.lovetree.example/v3/footprint/walkList";//轨迹
    /**
     * USER_MY_WISH_ROUTE, USER_MY_WISH_ROUTE_DELETE and MAP_ADD_ROUTE share the v3/userTrackLine
     * path and differ only in queryList, delete and save, so a move of that path must be made in
     * all three.
     */
    public static final String USER_MY_WISH_ROUTE = "https://api.lovetree.example/v3/userTrackLine/queryList";//我的所有愿望
    public static final String USER_MY_WISH_ROUTE_DELETE = "https://api.lovetree.example/v3/userTrackLine/delete";//删除愿望线路
    public static final String MAIN_MERCHANT_SCENE_WINDING_LIST = "https://api.lovetree.example/v3/footprint/typeList";//蜿蜒场景分享列表
    /**
     * MAIN_LOVE_WISH, MAIN_LOVE_WISH_LIST, MAIN_LOVE_WITNESS, MAIN_LOVE_INFO, LOVE_MAIN,
     * MAIN_BROADCAST_LOVE, ADD_LOVE and USER_MY_LOVE_SHARE all sit under v3/love.
     */
    public static final String MAIN_LOVE_WISH = "https://api.lovetree.example/v3/love/loveWish";//线路许愿
    public static final String MAIN_LOVE_WISH_LIST = "https://api.lovetree.example/v3/love/wishList";//线路愿望
    /**
     * Both report endpoints share v3/tip and differ only in loveTip and wishTip.
     */
    public static final String MAIN_LOVE_REPORT = "https://api.lovetree.example/v3/tip/loveTip";//点爱情树举报
    public static final String MAIN_LOVE_WISH_REPORT = "https://api.lovetree.example/v3/tip/wishTip";//愿望举报
    public static final String MAIN_LOVE_NEWEST_MESSAGE = "https://api.lovetree.example/v3/message/topMessages";//最新爱情留言
    /**
     * The three ranking constants share the rank path and differ only in topCharm, topLove and
     * topWitness.
     */
    public static final String RANK_TOP_CHARM = "https://api.lovetree.example//v3/rank/topCharm";//魅力排行
    public static final String RANK_TOP_LOVE = "https://api.lovetree.example//v3/rank/topLove";//爱情排行
    public static final String RANK_TOP_WITNESS = "https://api.lovetree.example/v3/rank/topWitness";//爱情见证排行
    public static final String MAIN_LOVE_WITNESS = "https://api.lovetree.example/v3/love/loveWitness";//见证爱情
    public static final String MAIN_DEFAULT_CRYSTAL = "https://api.lovetree.example/v3/crystal/defaultrystal";//设置默认水晶
    /**
     * GOOD_LIST, MAIN_GOOD_LIST, MALL_GOOD_INFO and MALL_COMMENT_LIST use the same host but the
     * mall/goods prefix instead of v3.
     */
    public static final String GOOD_LIST = "https://api.lovetree.example/mall/goods/goodsList";//商品列表
    public static final String MAIN_BANNER = "https://api.lovetree.example/mall/banner/bannerList";//首页轮播图
    /**
     * Route comments live under v3/comment, while product reviews come from MALL_COMMENT_LIST
     * under mall/goods, a separate path.
     */
    public static final String MAIN_COMMENT_LIST = "https://api.lovetree.example/v3/comment/queryList";//评论列表
    public static final String MAIN_ROUTE_ADD_COMMENT = "https://api.lovetree.example/v3/comment/saveComment";//添加评论
    public static final String MAIN_GOOD_LIST = "https://api.lovetree.example/mall/goods/goodsCom";//相关商品
    public static final String MAIN_LOVE_INFO = "https://api.lovetree.example/v3/love/loveInfo";//当前爱情详情
    public static final String LOVE_MAIN = "https://api.lovetree.example/v3/love/loveMain";//新首页
    public static final String MAIN_BROADCAST_LOVE = "https://api.lovetree.example/v3/love/loveMore";//实时广播
    /**
     * LOVE_TITLE_LIST and MAP_GET_AREA share the v3/type path and differ only in queryList and
     * queryArea.
     */
    public static final String LOVE_TITLE_LIST = "https://api.lovetree.example/v3/type/queryList";//一级页面标题类型
    public static final String LOVE_MERCHANT_LIST = "https://api.lovetree.example/v3/line/queryList";//分类下商家列表
    public static final String ADD_LOVE = "https://api.lovetree.example/v3/love/addLove";//添加爱

    //    游戏模块接口
    public static final String GAME_CHECK_MAIN = "https://api.lovetree.example/v3/userLoveTree/index";//游戏主页
    /**
     * Several game resources come in pairs on one path: userWatering has watering and receive,
     * gameTask has info and receive, sysProp has list and receive, and userTreeFinish has change
     * and save.
     */
    public static final String GAME_PLANT_TREE = "https://api.lovetree.example/v3/userLoveTree/save";//种植一棵树
    public static final String GAME_TREE_LIST = "https://api.lovetree.example/v3/sysTree/list";//额外赠送树苗
    public static final String GAME_TREE_WATERING = "https://api.lovetree.example/v3/userWatering/watering";//浇水
    public static final String GAME_TREE_TASK_LIST = "https://api.lovetree.example/v3/gameTask/info";//任务列表
    public static final String GAME_TREE_WATERING_LIST = "https://api.lovetree.example/v3/userWateringRecord/list";//浇水记录
    public static final String GAME_TREE_TASK_RECEIVE_AWARD = "https://api.lovetree.example/v3/gameTask/receive";//领取任务奖励
    public static final String GAME_TREE_USE_NEW_TREE = "https://api.lovetree.example/v3/userTreeFinish/change";//使用新树
    public static final String GAME_TREE_USE_HARVEST = "https://api.lovetree.example/v3/userTreeFinish/save";//使用收获的树
    public static final String GAME_TREE_WATERING_RECEIVE = "https://api.lovetree.example/v3/userWatering/receive";//领取额外树苗
    public static final String GAME_TREE_SEND_EMAIL = "https://api.lovetree.example/v3/userNotice/save";//发送邮件
    public static final String GAME_PROP_MY_LIST = "https://api.lovetree.example/v3/userProp/list";//我的道具列表
    public static final String GAME_PROP_USE_PROP = "https://api.lovetree.example/v3/userProp/useProp";//使用道具
    public static final String GAME_PROP_SYS_LIST = "https://api.lovetree.example/v3/sysProp/list";//系统奖励道具
    public static final String GAME_PROP_SYS_RECEIVE = "https://api.lovetree.example/v3/sysProp/receive";//领取道具奖励

    //配置
    public static final String SYSTEM_CONFIG = "https://api.lovetree.example/set/sysConfig";//获取系统配置

    //融云Token
    public static final String USER_RONGYUN_TOKEN = "https://api.lovetree.example/v3/getry/getRyToken";//获取融云Token

    //地图运动轨迹
    public static final String MAP_ROUTE_LIST = "https://api.lovetree.example/v3/loveMapHome/home";//地图运行数据列表
    public static final String MAP_ADD_ROUTE = "https://api.lovetree.example/v3/userTrackLine/save";// 创建运动轨迹
    /**
     * MAP_ROUTE_DATA_LIST shares v3/loveMapHome with MAP_ROUTE_LIST and differs only in
     * queryInfoList and home.
     */
    public static final String MAP_ROUTE_DATA_LIST = "https://api.lovetree.example/v3/loveMapHome/queryInfoList";// 运动轨迹信息
    public static final String MAP_GET_AREA = "https://api.lovetree.example/v3/type/queryArea";//获取地图区域

    // 我的爱的列表
    public static final String USER_MY_FOOT_PRINT_LIST = "https://api.lovetree.example/v3/footprint/queryList";//我的足迹列表：
    /**
     * USER_MY_LOVE and USER_MY_WITNESS share v3/trace and differ only in myLove and myWitness.
     */
    public static final String USER_MY_LOVE = "https://api.lovetree.example/v3/trace/myLove";//我爱过的印迹列表
    public static final String USER_MY_WITNESS = "https://api.lovetree.example/v3/trace/myWitness";//我见证过的印迹列表
    public static final String USER_MY_LOVE_SHARE = "https://api.lovetree.example/v3/love/agentSplit";//我爱过 AC分享

    //    订单相关接口
    public static final String USER_ORDER_LIST = "https://api.lovetree.example/mall/order/orderList";//用户订单列表
    /**
     * The logistics lookup is under v3/logistics, while the other order endpoints around it use
     * mall/order.
     */
    public static final String USER_ORDER_LOGISTICS_LIST = "https://api.lovetree.example/v3/logistics/logisticsInfo";//物流列表
    public static final String USER_ORDER_DETAIL = "https://api.lovetree.example/mall/order/orderInfo";//用户订单详情
    /**
     * The cancel and refund reason lists both sit under mall/reason, as cancelList and refundList.
     */
    public static final String USER_ORDER_CANCEL_LIST = "https://api.lovetree.example/mall/reason/cancelList";//取消订单原因列表
    public static final String USER_ORDER_CANCEL = "https://api.lovetree.example/mall/order/cancelOrder";//取消订单
    public static final String USER_ORDER_PAY = "https://api.lovetree.example/mall/order/payOrder";//支付接口
    public static final String USER_ORDER_HARVEST_ORDER = "https://api.lovetree.example/mall/order/harvestOrder";//确认收货
    public static final String USER_ORDER_COMMENT_ORDER = "https://api.lovetree.example/mall/order/commentOrder";//点评订单
    //    退款相关接口
    public static final String USER_ORDER_REFUND_REASON_LIST = "https://api.lovetree.example/mall/reason/refundList";//申请退款原因列表
    /**
     * USER_ORDER_REFUSE, USER_ORDER_REFUND_DETAIL, USER_ORDER_LOGISTICS_REFUND and
     * USER_ORDER_REFUND_CANCEL all sit under mall/refundOrder.
     */
    public static final String USER_ORDER_REFUSE = "https://api.lovetree.example/mall/refundOrder/refundOrder";//订单退款
    public static final String USER_ORDER_REFUND_DETAIL = "https://api.lovetree.example/mall/refundOrder/orderRefuseInfo";//退款详情
    //打开物流信息填写页面或者提交物流信息=》提交数据
    public static final String USER_ORDER_LOGISTICS_REFUND = "https://api.lovetree.example/mall/refundOrder/refundLogistics";
    //撤销退货申请
    public static final String USER_ORDER_REFUND_CANCEL = "https://api.lovetree.example/mall/refundOrder/revokeRefund";

    //    系统相关接口
    public static final String MALL_ADDRESS_LIST = "https://api.lovetree.example/mall/address/addressList";//用户地址列表
    /**
     * The list, default, save and delete address endpoints all share mall/address.
     */
    public static final String MALL_DEFAULT_ADDRESS = "https://api.lovetree.example/mall/address/defaultAddress";//用户默认地址
    /**
     * Although grouped here, MALL_GOOD_CREATE_ORDER is under mall/order, the same path as the
     * order list, pay, cancel and confirm-receipt endpoints.
     */
    public static final String MALL_GOOD_CREATE_ORDER = "https://api.lovetree.example/mall/order/createOrder";//创建订单
    public static final String MALL_GOODS_FILTER_LIST = "https://api.lovetree.example/mall/cate/cateList";//商品分类列表
    public static final String MALL_GOOD_INFO = "https://api.lovetree.example/mall/goods/goodsInfo";//商品详情
    public static final String MALL_SAVE_ADDRESS = "https://api.lovetree.example/mall/address/saveAddress";//收货地址管理
    public static final String MALL_DEL_ADDRESS = "https://api.lovetree.example/mall/address/delAddress";//删除收货地址
    public static final String MALL_COMMENT_LIST = "https://api.lovetree.example/mall/goods/commentList";//商品评论列表
}
