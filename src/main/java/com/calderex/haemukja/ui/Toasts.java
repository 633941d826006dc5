/*
 * Factory helpers that build short-duration Toasts from a string resource, a literal message or a
 * formatted resource. The error, warning and info variants make identical toasts, and none calls
 * show(), so the caller must.
 */
package com.calderex.haemukja.ui;

import android.content.Context;
import android.widget.Toast;

public class Toasts {

   public static Toast error(Context context, int resId) {
      return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
   }

   /**
    * getString(resId, formatArgs) fills the resource's format specifiers first; a resource "%1$d
    * items" with 3 gives "3 items".
    */
   public static Toast error(Context context, int resId, Object... formatArgs) {
      String message = context.getResources().getString(resId, formatArgs);
      return Toast.makeText(context, message, Toast.LENGTH_SHORT);
   }

   public static Toast error(Context context, String message) {
      return Toast.makeText(context, message, Toast.LENGTH_SHORT);
   }

   public static Toast warning(Context context, int resId) {
      return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
   }

   public static Toast info(Context context, int resId) {
      return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
   }

   public static Toast info(Context context, String message) {
      return Toast.makeText(context, message, Toast.LENGTH_SHORT);
   }

   public static Toast info(Context context, int resId, Object... formatArgs) {
      String message = context.getResources().getString(resId, formatArgs);
      return Toast.makeText(context, message, Toast.LENGTH_SHORT);
   }


}
