package g.api.tools.ghttp;

/**
 * Asks a screen to reload; what the flags and values mean is up to the implementer.
 */
public interface GRefreshListener {
    void onRefresh(boolean isSuccess, boolean isFromCache, int... values);
}
