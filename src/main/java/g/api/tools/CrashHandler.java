package g.api.tools;

import android.content.Context;

/**
 * Default uncaught-exception handler: runs the crash listener first, then hands the exception on
 * to the handler that was the default before this one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;

    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;
    private CrashListener crashListener;

    public interface CrashListener {
        void handleException(Context context, Throwable throwable);
    }

    private CrashHandler(Context context) {
        this.context = context.getApplicationContext();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * The first call installs the handler; later calls return the same one.
     */
    public static synchronized CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    public void setCrashListener(CrashListener crashListener) {
        this.crashListener = crashListener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (crashListener != null) {
                crashListener.handleException(context, throwable);
            }
        } finally {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
