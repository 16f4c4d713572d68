/*
 * Gives typed reads and writes on one private preferences file named options, opened through the
 * context held by MyApplication. Each getter and setter opens that same file, so a value written
 * under a key is read back by the getter of the matching type.
 */
package com.valriza.newscreator.utils

import android.content.Context
import android.content.SharedPreferences
import com.valriza.newscreator.application.MyApplication

/**
 * SharedPreferencesUtils: This class contains the logic for sharing preferences in this app
 */
object SharedPreferencesUtils {

    /**
     * MyApplication.context must be set before any call, or !! throws.
     */
    fun getStringValuePrefs(key: String?, defaultValue: String?) = with(MyApplication.context!!) {
        val prefs = getSharedPreferences("options", Context.MODE_PRIVATE)
        prefs.getString(key, defaultValue)
    }

    fun getIntValuePrefs(key: String?, defaultValue: Int) = with(MyApplication.context!!) {
        // Reading a key that was stored with another type throws ClassCastException.
        val prefs = getSharedPreferences("options", Context.MODE_PRIVATE)
        prefs.getInt(key, defaultValue)
    }

    fun getBooleanValuePrefs(key: String?, defaultValue: Boolean) = with(MyApplication.context!!) {
        val prefs = getSharedPreferences("options", Context.MODE_PRIVATE)
        prefs.getBoolean(key, defaultValue)
    }

    fun setStringValuePrefs(key: String?, value: String?) = MyApplication.context!!.run {
        val prefs: SharedPreferences = getSharedPreferences("options", Context.MODE_PRIVATE)
        // apply saves to disk asynchronously, but getters see the new value at once.
        prefs.edit().putString(key, value).apply()
    }

    fun setIntValuePrefs(key: String?, value: Int) = MyApplication.context!!.run {
        val prefs: SharedPreferences = getSharedPreferences("options", Context.MODE_PRIVATE)
        prefs.edit().putInt(key, value).apply()
    }

    fun setBooleanValuePrefs(key: String?, value: Boolean) = MyApplication.context!!.run {
        val prefs: SharedPreferences = getSharedPreferences("options", Context.MODE_PRIVATE)
        prefs.edit().putBoolean(key, value).apply()
    }
}
