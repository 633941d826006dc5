package screwdriver.preference;

import android.content.SharedPreferences;

/**
 * One String value of a SharedPreferences file under a fixed key.
 */
public class StringPreference {
    private final SharedPreferences preferences;
    private final String key;

    /**
     * get() returns null while nothing is stored.
     */
    public StringPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String get() {
        return preferences.getString(key, null);
    }

    /**
     * Written with apply(): the value is readable at once, the file is saved in the background.
     */
    public void set(String value) {
        // SharedPreferences treats a null value as remove(key), so set(null) acts like delete().
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Removes the key, so get() returns null again.
     */
    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
