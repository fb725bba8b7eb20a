/*
 * Base activity that lazily creates one system-bar tint manager on KitKat and later and passes it
 * to a subclass hook in onCreate. It also routes finish and back presses through optional
 * listeners. The manager is cached in a field, so fragments that reach it through
 * SystemBarTintListener get the same instance. onRefresh and setSystemUIBackground are empty
 * defaults for subclasses to override.
 */
package g.api.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import g.api.tools.ghttp.GRefreshListener;
import g.api.views.systembartint.SystemBarTintManager;

public abstract class AbsBaseActivity extends AppCompatActivity implements SystemBarTintListener, GRefreshListener {


    private ActivityFinishListener activityFinishListener;
    private ActivityOnBackPressedListener activityOnBackPressedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below KitKat this is null, so the hook is skipped on those versions.
        SystemBarTintManager tintManager = getSystemBarTintManager();
        if (tintManager != null) {
            setSystemUIBackground(tintManager);
        }
    }
    private SystemBarTintManager tintManager;

    @Override
    public SystemBarTintManager getSystemBarTintManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (tintManager == null) {
                tintManager = new SystemBarTintManager(this);
            }
            return tintManager;
        }
        return null;
    }

    protected void setSystemUIBackground(SystemBarTintManager tintManager) {



    }


    public void setActivityFinishListener(ActivityFinishListener activityFinishListener) {
        this.activityFinishListener = activityFinishListener;
    }

    public void setActivityOnBackPressedListener(ActivityOnBackPressedListener activityOnBackPressedListener) {
        this.activityOnBackPressedListener = activityOnBackPressedListener;
    }

    @Override
    public void finish() {
        // The before callback runs while the activity is still unfinished, and the after callback
        // runs once super.finish has been requested.
        if (activityFinishListener != null) {
            activityFinishListener.whenActivityBeforeFinish(this);
        }
        super.finish();
        if (activityFinishListener != null) {
            activityFinishListener.whenActivityAfterFinish(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (activityOnBackPressedListener != null) {
            // A true result consumes the press and skips the default back handling. False falls
            // through to super.
            if (activityOnBackPressedListener.whenActivityOnBackPressed(this)) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {

    }

    /**
     * The type is inferred from the assignment, so callers need no cast, but a wrong target type
     * fails with ClassCastException at the call site.
     */
    public <T extends View> T findView(int resId) {
        return findViewById(resId);
    }

}
