/*
 * Application subclass that runs the base setup, exposes itself statically and sets two global
 * flags.
 */
package g.app;

import g.api.app.AbsBaseApplication;
import g.api.tools.ghttp.GHttpUtils;

/**
 * 程序入口
 */
public class App extends AbsBaseApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until onCreate runs, so reads made earlier get null.
        instance = this;

        // 只接受有效的https证书
        GHttpUtils.ALLOW_ALL_SC = false;
        DEBUG = true;// 设置APP是否是Debug

    }
}
