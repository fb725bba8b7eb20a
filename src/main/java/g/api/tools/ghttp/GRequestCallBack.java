package g.api.tools.ghttp;

/**
 * Result of one GHttpUtils request; every method runs on the main thread, onStart first.
 */
public interface GRequestCallBack {
    void onStart();

    void onSuccess(String result);

    void onFailure(String msg);
}
