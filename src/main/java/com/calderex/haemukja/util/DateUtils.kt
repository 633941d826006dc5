/*
 * Reformats timestamps in the yyyy-MM-dd HH:mm:ss pattern into shorter display strings.
 */
package com.calderex.haemukja.util

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

object DateUtils {

    /**
     * Same pattern as the input format of both converters.
     */
    const val DF_SIMPLE_STRING = "yyyy-MM-dd HH:mm:ss"

    /**
     * Builds new formatters on each call; input that does not match the pattern makes parse throw
     * ParseException.
     */
    @JvmStatic
    fun toConvertShortDate(dateString: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA)
        return outputFormat.format(inputFormat.parse(dateString))
    }

    /**
     * Keeps only year, month and day.
     */
    fun toConvertDateYMD(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        return outputFormat.format(inputFormat.parse(dateString))
    }
}
