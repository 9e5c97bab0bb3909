/*
 * Builds the server endpoint URLs as static strings, starting from the host named in the
 * "server.host" system property, or a fixed default. Every other URL is BASEURL plus a path
 * segment.
 */
package com.eltalio.app.mtakeout.model.net;

/**
 * The fields are built once, in order, when the class initializes, so assigning SERVER_HOST later
 * leaves BASEURL and the URLs built from it unchanged.
 */
public class ServerApi {
    //项目所在服务器IP
    public static  String SERVER_HOST = System.getProperty("server.host", "http://203.0.113.52:10000");

    //访问地址
    public static String BASEURL = ServerApi.SERVER_HOST+ "/openapi/";
    //用户系统
    public static String SYSTEMURL = ServerApi.BASEURL + "mobile/member/";
    //客戶地址
    public static String CUSTOMERURL = ServerApi.BASEURL + "mobile/customer/";
    //支付宝系统
    public static String ALIPAYURL = ServerApi.BASEURL + "mobile/alipay/";
    //微信支付系统
    public static String WECHATPAYURL = ServerApi.BASEURL + "mobile/wechatpay/";
    //新闻
    public static String NEWSURL = ServerApi.BASEURL + "mobile/news/";
    //主页
    public static String HOME_URL = ServerApi.BASEURL + "mobile/home/";
}
