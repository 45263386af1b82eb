// Stand-in for the renamed engine class c.a.a.q: libGDX's Preferences, wrapping the real store.
package c.a.a;

import com.badlogic.gdx.Preferences;

public class q {
    private final Preferences preferences;

    public q(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean c(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String e(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int g(String key, int defValue) {
        return preferences.getInteger(key, defValue);
    }

    public long b(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void f(String key, boolean value) {
        preferences.putBoolean(key, value);
    }

    public void a(String key, String value) {
        preferences.putString(key, value);
    }

    public void d(String key, int value) {
        preferences.putInteger(key, value);
    }

    public void h(String key, long value) {
        preferences.putLong(key, value);
    }

    public void flush() {
        preferences.flush();
    }
}
