package com.calderex.haemukja.data.event;

/**
 * Asks the survey screen to move to the step at this index.
 */
public class SurveyNextEvent {
    /**
     * Index of the step to show, not an offset from the current one.
     */
    public final int index;

    public SurveyNextEvent(int index) {
        this.index = index;
    }
}
