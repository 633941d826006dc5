package com.calderex.haemukja.data.event;

/**
 * Posted when the journal video sound is turned on or off.
 */
public class JournalVideoSoundEnabledEvent {
    /**
     * The new sound state: true when sound is now on.
     */
    public final boolean enabled;

    public JournalVideoSoundEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
