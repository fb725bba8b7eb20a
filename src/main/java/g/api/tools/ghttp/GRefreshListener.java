package g.api.tools.ghttp;

/**
 * Asks a screen to reload: isLoadMore for the next page, isPullDown when a pull started it; what
 * the values mean is up to the implementer.
 */
public interface GRefreshListener {
    void onRefresh(boolean isLoadMore, boolean isPullDown, int... values);
}
