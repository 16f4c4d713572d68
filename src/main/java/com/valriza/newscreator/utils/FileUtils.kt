/*
 * Provides the app's folder path under the public Pictures directory, an API 29 check and a
 * timestamp string.
 */
package com.valriza.newscreator.utils

import android.os.Build
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FileUtils {

    val APP_FOLDER =  Environment.DIRECTORY_PICTURES + File.separator + "News Meme Creator"

    fun isSdk29OrAbove(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun getCurrentDateTime(): String {
        val dateTime = Calendar.getInstance().time
        // Colons are replaced by underscores, so 14:05:09 becomes 14_05_09.
        return dateTime.toString("yyyy_MM_dd HH_mm_ss")
    }

    private fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String =
        SimpleDateFormat(format, locale).format(this)

}
