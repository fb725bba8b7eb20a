package g.api.tools.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store on one SharedPreferences file.
 */
public class SCache {
    private final SharedPreferences sp;

    public SCache(Context context) {
        sp = context.getSharedPreferences("SCache", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
