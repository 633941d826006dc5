/*
 * Holds a single success flag, with no other result details.
 */
package com.calderex.haemukja.data.api

class ResultSearchProductStatus (val success: Boolean = false)
