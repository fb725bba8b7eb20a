package g.api.tools.ghttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import g.app.AppConfig;
import g.app.AppTest;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.util.GsonCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GHttpUtilsTest extends AppTest {

    /** A non-2xx status, a host that resolves nowhere and an API error all reach the user as a failure toast. */
    @Test
    public void failuresReachOnFailure() {
        assertEquals("404 Not Found", fail(AppConfig.getCdnHost() + "no/such/file.png"));
        String noHost = fail("https://nowhere.app-host.example/api/v2/common/categories");
        assertTrue(noHost, noHost.contains("nowhere.app-host.example"));
        assertEquals("Not Found", fail(AppConfig.getHOST() + "api/v2/no/such/path"));
    }

    /** Sends a GET through the app's GHttpUtils and GsonCallBack; returns the toast shown after onStart. */
    private String fail(String url) {
        final StringBuilder log = new StringBuilder();
        UP.send(new GRequestData(0, url, null), new GsonCallBack<BaseBean>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onStart() {
                log.append("start;");
            }

            @Override
            public void onFailure(String msg) {
                log.append("failure;");
                super.onFailure(msg);
            }

            @Override
            protected void onDoSuccess(BaseBean bean) {
                log.append("success;");
            }
        });
        waitFor(() -> log.indexOf("ure;") > 0 || log.indexOf("ess;") > 0);
        assertEquals("start;failure;", log.toString());
        return toast();
    }
}
