/*
 * Carries a single int seek time, which can be read or replaced after construction, as a plain
 * event object.
 */
package com.calderex.haemukja.ui.recipevideo.event;

public class SeekTimeEvent {
    private int seekTime;

    public SeekTimeEvent(int seekTime) {
        this.seekTime = seekTime;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }
}
