/*
 * Stores the Application instance in a static field during onCreate; it is null before that.
 */
package com.valriza.newscreator.application

import android.app.Application

class MyApplication : Application() {
    companion object {
        @JvmStatic
        var context : MyApplication? = null
        private set
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
