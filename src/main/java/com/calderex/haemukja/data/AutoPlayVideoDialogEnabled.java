/*
 * Runtime-retained injection qualifier for the BooleanPreference stored under key
 * auto_play_video_dialog.
 */
package com.calderex.haemukja.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface AutoPlayVideoDialogEnabled {

}
