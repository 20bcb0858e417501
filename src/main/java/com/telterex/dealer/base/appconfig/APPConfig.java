package com.telterex.dealer.base.appconfig;

/**
 * 服务器地址配置。整个 App 只有这一处服务器根地址：MAF 请求、SchoolService (Retrofit)、
 * H5 页面和服务器返回的相对资源路径都由它拼出。
 * 根地址默认 https://api.example/，可用系统属性 dealer.server.root 改写（测试和启动命令
 * 把它指向 127.0.0.1 上的替身服务器）。根地址以 "/" 结尾，它就是放 index.php 的目录。
 */
public class APPConfig {

    private static final String SERVER_ROOT_PROPERTY = "dealer.server.root";

    private static final String DEFAULT_SERVER_ROOT = "https://api.example/";

    /**
     * 服务器根地址，总以 "/" 结尾
     */
    public static String getServerRoot() {
        String root = System.getProperty(SERVER_ROOT_PROPERTY, DEFAULT_SERVER_ROOT);
        return root.endsWith("/") ? root : root + "/";
    }

    /**
     * 接口地址：<root>index.php?m=<m>&c=<c>&a=<a>
     * 例如 ("Home", "api.User", "userInfo") -> https://api.example/index.php?m=Home&c=api.User&a=userInfo
     */
    public static String getBaseRequest(String m, String c, String a) {
        return getServerRoot() + "index.php?m=" + m + "&c=" + c + "&a=" + a;
    }

    /**
     * 根地址 + 路径，两者之间恰好一个 "/"（路径带不带前导 "/" 都可以）。
     * 已经是完整地址 (http://、https://) 的原样返回，空值得到根地址。
     * 例如 "/#/news/app_news_particulars?article_id=97" -> https://api.example/#/news/app_news_particulars?article_id=97
     */
    public static String getBaseRequest(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return getServerRoot() + path;
    }
}
