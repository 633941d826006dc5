package com.calderex.haemukja.data.event;

/**
 * Posted when the magazine video autoplay setting changes.
 */
public class AutoVideoPlayEvent {
    /**
     * The new setting: true when autoplay is now on.
     */
    public final boolean bAutoPlay;

    public AutoVideoPlayEvent(boolean bAutoPlay) {
        this.bAutoPlay = bAutoPlay;
    }
}
