/*
 * Declares a one-method callback that implementers supply for onSaveImage.
 */
package com.valriza.newscreator.activities.interfaces

interface OptionsMenuClickListener {
    fun onSaveImage()
}
