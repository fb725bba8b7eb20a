/*
 * Holds the CDN and API base URLs as public mutable statics; each getter returns whatever value is
 * assigned when it is called.
 */
package g.app;

/**
 * APP配置信息，例如服务器的域名
 */
public class AppConfig {
    // 服务器地址CDN
    public static String CDN_HOST = "https://cdn.app-host.example/";
    // 服务器地址
    public static String HOST = "https://api.app-host.example/";

    public static String getHOST() {
        return HOST;
    }

    public static String getCdnHost() {
        return CDN_HOST;
    }
}
