/*
 * Gives fragments their host activity's tint manager, which may be null.
 */
package g.api.app;

import g.api.views.systembartint.SystemBarTintManager;

public interface SystemBarTintListener {
    SystemBarTintManager getSystemBarTintManager();
}
