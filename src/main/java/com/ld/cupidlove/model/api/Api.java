/*
 * Holds fixed server locations: the REST base, the image storage root, the H5 host, the
 * storage-token endpoint and a message-queue host.
 */
package com.ld.cupidlove.model.api;

public class Api {

    public static final String BaseUrl = "https://api.app.example/";

    //正式阿里云储存根目录
    public static final String imgUrl = "http://img.app.example/";

    public static final String H5_HOST ="https://h5.app.example/";


    //凭证校验
    public static final String ALIYUN_OSS = "https://api.app.example/common/alioss/distribute_token";



    //oss缩略图后缀,根据需求自己设置
    public static final String oss_thumb_suffix = "";
    /**
     * NETTYPE is a compile-time constant, so 1 selects the first mq_url host and any other value
     * selects the second.
     */
    private static final int NETTYPE = 1;    //判断是正式还是测试  1表示正式  0测试
    //连接消息队列
    public static final String mq_url = NETTYPE == 1 ? "203.0.113.10" : "203.0.113.20";
}
