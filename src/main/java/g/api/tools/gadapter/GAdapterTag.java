/*
 * Null-tolerant helpers for setting, reading and comparing a view's tag.
 */
package g.api.tools.gadapter;

import android.view.View;

//=================================Tag=============================================================
public class GAdapterTag {
    public static void setTag(Object tag, View view) {
        if (null != view) view.setTag(tag);
    }

    public static Object getTag(View view) {if (null != view) return view.getTag();return null;}

    /**
     * A null tag always counts as different; a different tag is stored on the view before
     * returning true.
     */
    public static boolean isDifferentTag(Object tag,View convertView){
        if(null!=tag&&tag.equals(getTag(convertView)))return false;
        setTag(tag,convertView);return true;
    }
}
