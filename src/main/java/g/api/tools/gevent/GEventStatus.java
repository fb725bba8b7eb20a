package g.api.tools.gevent;

/**
 * Status a GEvent is posted with.
 */
public enum GEventStatus {
    SUCC
}
