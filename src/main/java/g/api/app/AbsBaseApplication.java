/*
 * Base application that stores itself in a static field at startup and then, in order, configures
 * the Universal Image Loader, sets a static debug flag from the APK, and installs a crash
 * listener. That listener writes a report file before calling a subclass hook. The HTTP helper is
 * created on the first getHttpUtils call and reused after that. Subclasses can override init or
 * any single step to change startup.
 */
package g.api.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import g.api.tools.CrashHandler;
import g.api.tools.T;
import g.api.tools.ghttp.GHttpUtils;

public abstract class AbsBaseApplication extends Application {
    public static boolean DEBUG;
    /**
     * Assigned in onCreate before init runs, so it is null until the application object has been
     * created.
     */
    public static AbsBaseApplication instance;
    protected GHttpUtils httpUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init();
    }

    protected void init() {
        initImageLoader(this);
        initDebug(this);
        initCrash(this);
    }

    protected void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below normal work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        // Cache file names are the MD5 name with a _cache suffix appended.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                return super.generate(imageUri) + "_cache";
            }
        });
        // 100 * 1024 * 1024 = 104857600 bytes of disk cache.
        config.diskCacheSize(100 * 1024 * 1024);
        // Queued image tasks run in the order they were submitted.
        config.tasksProcessingOrder(QueueProcessingType.FIFO);
        //// Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    protected void initDebug(Context context) {
        DEBUG = T.isApkDebugable(context);
    }


    public GHttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new GHttpUtils(this);
        }
        return httpUtils;
    }

    protected void initCrash(Context context) {
        CrashHandler.getInstance(context).setCrashListener(new CrashHandler.CrashListener() {
            @Override
            public void handleException(Context context, Throwable throwable) {
                //先写错误信息
                StringBuffer sb = new StringBuffer(200);
                // The report is one key:value pair per line. T is given 1.0 and 0 as version
                // fallbacks.
                sb.append("crashtime:" + T.getFormatTime("yyyy/MM/dd/HH:mm:ss"))
                        .append("\n")
                        .append("package:" + context.getPackageName())
                        .append("\n")
                        .append("versionname:V" + T.getVersionName(context, "1.0"))
                        .append("\n")
                        .append("versioncode:" + T.getVersionCode(context, 0))
                        .append("\n")
                        .append("model:" + android.os.Build.MODEL)
                        .append("\n")
                        .append("brand:" + android.os.Build.BRAND)
                        .append("\n")
                        .append("apilevel:" + Build.VERSION.SDK_INT)
                        .append("\n");
                // Screen density and pixel size come from the crashing context's resources.
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                sb.append("density:" + metrics.density)
                        .append("\n")
                        .append("w*h:" + metrics.widthPixels + "*" + metrics.heightPixels)
                        .append("\n");
                TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
                try {
                    sb.append("imei:" + tm.getDeviceId())
                            .append("\n");
                } catch (SecurityException e) {
                    // Without the phone-state permission (or on Android 10+) the log has no imei line.
                }
                sb.append(T.getStringFromThrowable(throwable));
                // The report goes under T.getFilesDir and is named crash_ plus the time to the
                // second. The stack text from T is appended last.
                T.saveAsFileWriter(sb.toString(), T.getFilesDir(context).getAbsolutePath() + "/crash_" + T.getFormatTime("yyyy_MM_dd_HH_mm_ss") + ".log");

                //然后再处理自己的代码
                handlerCrash(context, throwable);
            }
        });
    }

    /**
     * Empty by default. It runs only after the report has been written.
     */
    protected void handlerCrash(Context context, Throwable throwable) {
    }
}
