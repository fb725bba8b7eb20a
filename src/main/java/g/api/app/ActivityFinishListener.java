/*
 * Callbacks that AbsBaseActivity.finish calls just before and just after the framework finish.
 */
package g.api.app;

public interface ActivityFinishListener {
    void whenActivityBeforeFinish(AbsBaseActivity activity);

    void whenActivityAfterFinish(AbsBaseActivity activity);
}
