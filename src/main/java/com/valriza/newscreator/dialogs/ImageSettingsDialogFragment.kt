/*
 * Shows a single-choice dialog of three image display options and stores the chosen index under
 * one fixed preference key. CENTER_IMAGE_INSIDE is used when nothing is stored. The stored index
 * preselects an option and seeds the selection field, and each tap updates that field. Ok writes
 * the field and then notifies the listener, while Cancel leaves the preference unchanged.
 */
package com.valriza.newscreator.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valriza.newscreator.R
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils

class ImageSettingsDialogFragment : DialogFragment() {
    /**
     * Stays null unless setDialogListener is called on this instance; after recreation it is null
     * again, so Ok only saves.
     */
    private var listener: DialogListener? = null
    private var selectedOption = 0

    fun setDialogListener(listener: DialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val settingsKey = Constants.PREF_IMAGE_SETTINGS
        // Positions are the stored values: 0 adapt, 1 center inside, 2 center. Reordering this
        // array would change what already saved ints mean.
        val imageSettingsOptions: Array<String> = arrayOf(
            resources.getString(R.string.dialog_adapt_image),
            resources.getString(R.string.dialog_center_image_inside),
            resources.getString(R.string.dialog_center_image)
        )
        // The default CENTER_IMAGE_INSIDE selects the second entry. This local shadows the field,
        // so this.selectedOption below refers to the field.
        val selectedOption = SharedPreferencesUtils.getIntValuePrefs(settingsKey, Constants.CENTER_IMAGE_INSIDE)
        // Pressing "Ok" without choosing keeps the stored value
        this.selectedOption = selectedOption

        val builder = AlertDialog.Builder(requireActivity(), R.style.SettingsDialog)
        builder.setTitle(resources.getString(R.string.dialog_image_settings))

        builder.setSingleChoiceItems(
            imageSettingsOptions,
            selectedOption
        ) { _, which -> this.selectedOption = which }

        // this.selectedOption is read when Ok is pressed, so it holds the last tapped option or
        // the preselected one.
        builder.setPositiveButton("Ok") { dialog, _ ->
            SharedPreferencesUtils.setIntValuePrefs(settingsKey, this.selectedOption)
            listener?.onAppliedImageSettings()
            dialog.dismiss()
        }

        builder.setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        return builder.create()
    }

    companion object {
        /**
         * Needs no arguments because the preference key is fixed inside onCreateDialog.
         */
        fun newInstance(): ImageSettingsDialogFragment = ImageSettingsDialogFragment()
    }

    interface DialogListener {
        fun onAppliedImageSettings()
    }
}
