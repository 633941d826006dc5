package screwdriver.preference;

import android.content.SharedPreferences;

/**
 * One int value of a SharedPreferences file under a fixed key.
 */
public class IntPreference {
    private final SharedPreferences preferences;
    private final String key;

    /**
     * get() returns 0 while nothing is stored.
     */
    public IntPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public int get() {
        // A stored 0 and an unset key read the same.
        return preferences.getInt(key, 0);
    }

    public void set(int value) {
        // apply(): readable at once, saved in the background.
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Removes the key, so get() returns 0 again.
     */
    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
