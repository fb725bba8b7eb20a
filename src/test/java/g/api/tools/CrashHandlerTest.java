/*
 * Both tests reset CrashHandler's static state through reflection and rerun Application.onCreate,
 * as a new process would. They then let a thread die of an IllegalStateException and read the
 * single crash_*.log file from the app's files directory. One test expects the header lines,
 * including the imei line, and the stack trace. The other expects no imei line when phone-state
 * access is refused, while the log is still written.
 */
package g.api.tools;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import g.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CrashHandlerTest extends AppTest {

    /**
     * Robolectric builds a new App for each test but keeps static fields, so the handler installed
     * by an earlier test still holds that test's App. Start it anew, as a new process would.
     */
    private static void newProcess(Application app) throws Exception {
        // The field names are looked up as strings, so renaming either field in CrashHandler
        // breaks these tests at run time.
        Field instance = CrashHandler.class.getDeclaredField("instance");
        Field previous = CrashHandler.class.getDeclaredField("previousHandler");
        instance.setAccessible(true);
        previous.setAccessible(true);
        Object old = instance.get(null);
        // Restores the handler the old instance replaced, so the next handler installed records
        // that one as its predecessor and does not chain to the stale instance.
        if (old != null) Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) previous.get(old));
        // Clearing the static instance lets onCreate build a new handler bound to this test's App.
        instance.set(null, null);
        app.onCreate();
    }

    /** Lets a thread die of an IllegalStateException with the message; returns the one crash log written. */
    private static String crash(Application app, String message) throws Exception {
        // The uncaught-exception handler runs on the dying thread before it ends, so once join
        // returns the log has been written.
        Thread t = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        t.start();
        t.join();
        File[] logs = app.getFilesDir().listFiles((d, n) -> n.startsWith("crash_") && n.endsWith(".log"));
        // Exactly one matching file is expected, so a log left over in the files directory fails
        // this assert.
        assertEquals(1, logs.length);
        return new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void uncaughtExceptionWritesCrashLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // This device id is the value the imei line is expected to carry.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        String log = crash(app, "boom");
        assertTrue(log, log.startsWith("crashtime:"));
        assertTrue(log, log.contains("\npackage:g.app\nversionname:V1.0\nversioncode:1\n"));
        assertTrue(log, log.contains("\nimei:860000000000001\n"));
        assertTrue(log, log.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void crashLogIsWrittenWithoutThePhoneStatePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        // Phone-state access is refused in the TelephonyManager shadow, and the test expects the
        // log to leave out the imei line.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        String log = crash(app, "no rights");
        assertFalse(log, log.contains("imei:"));
        assertTrue(log, log.contains("java.lang.IllegalStateException: no rights"));
    }
}
