package screwdriver.preference;

import android.content.SharedPreferences;

/**
 * One boolean value of a SharedPreferences file under a fixed key, with a default for the unset
 * state.
 */
public class BooleanPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    /**
     * get() returns false while nothing is stored.
     */
    public BooleanPreference(SharedPreferences preferences, String key) {
        this(preferences, key, false);
    }

    /**
     * get() returns defaultValue only while the key is unset; once any value is stored, the
     * default no longer applies.
     */
    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException.
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Written with apply(): the value is readable at once, the file is saved in the background.
     */
    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
