package g.api.tools.gevent;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * Tagged event on the default EventBus. A tag matches only within the same app package, so the
 * context given to the constructor and to checkTag need not be the same one.
 */
public class GEvent {
    private final String packageName;
    private final String tag;
    private Object obj;
    private GEventStatus status;

    public GEvent(Context context, String tag) {
        this.packageName = context.getPackageName();
        this.tag = tag;
    }

    public boolean checkTag(Context context, String tag) {
        return packageName.equals(context.getPackageName()) && this.tag.equals(tag);
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public GEventStatus getStatus() {
        return status;
    }

    /**
     * Sets the status and posts this event on EventBus.getDefault().
     */
    public void postWithType(GEventStatus status) {
        this.status = status;
        EventBus.getDefault().post(this);
    }
}
