/*
 * Lets a listener consume back presses in AbsBaseActivity before the default handling runs.
 */
package g.api.app;

public interface ActivityOnBackPressedListener {
    /**
     * 继续返回，则返回false 否则为true
     */
    boolean whenActivityOnBackPressed(AbsBaseActivity activity);
}
