package g.api.views.systembartint;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Colours the status bar: a view of the status bar's height at the top of the decor view (seen
 * under a translucent status bar) and, from Lollipop on, the window's status bar colour.
 */
public class SystemBarTintManager {
    private final Window window;
    private View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (enabled && statusBarTintView == null) {
            int resId = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resId > 0 ? window.getContext().getResources().getDimensionPixelSize(resId) : 0;
            statusBarTintView = new View(window.getContext());
            ((ViewGroup) window.getDecorView()).addView(statusBarTintView,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        if (statusBarTintView != null) {
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }
}
