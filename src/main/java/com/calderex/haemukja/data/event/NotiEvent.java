package com.calderex.haemukja.data.event;

/**
 * Posted when the notification badge count changes.
 */
public class NotiEvent {
}
