/*
 * Envelope pairing a message and success flag with the StoryResponse payload.
 */
package com.calderex.haemukja.data.api;

public class StoryRoot {
    public String message;
    public boolean success;
    public StoryResponse result_data;
}
