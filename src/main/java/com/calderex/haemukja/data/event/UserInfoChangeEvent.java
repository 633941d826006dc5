package com.calderex.haemukja.data.event;

/**
 * Posted after the user's profile changes.
 */
public class UserInfoChangeEvent {
}
