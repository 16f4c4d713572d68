/*
 * Shows a single-choice dialog of five font-size options and stores the chosen index in shared
 * preferences. The newsType argument, set through newInstance, picks the preference key: 0 selects
 * the detailed-news key and any other value the breaking-news key. The stored index preselects an
 * option. Ok saves the current choice and then calls the listener, while Cancel changes nothing.
 */
package com.valriza.newscreator.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valriza.newscreator.R
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils

class FontSizeDialogFragment : DialogFragment() {

    /**
     * A recreated fragment starts with this field null, so onAppliedFontSize is then skipped while
     * the value is still saved.
     */
    private var listener: DialogListener? = null
    private var selectedOption = 0

    fun setDialogListener(listener: DialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment has no arguments, so instances are expected to
        // come from newInstance.
        val newsType = requireArguments().getInt("newsType")
        // The array order defines the stored values: index 0 is the default entry and index 4 the
        // big one, so the saved int is a position in this list.
        val fontSizeOptions: Array<String> = arrayOf(
            resources.getString(R.string.dialog_font_size_default),
            resources.getString(R.string.dialog_font_size_very_small),
            resources.getString(R.string.dialog_font_size_small),
            resources.getString(R.string.dialog_font_size_medium),
            resources.getString(R.string.dialog_font_size_big)
        )
        val settingsKey =
            if (newsType == 0) Constants.PREF_DETAILED_NEWS_FONT_SIZE
            else Constants.PREF_BREAKING_NEWS_FONT_SIZE
        val currentSelectedOption =
            SharedPreferencesUtils.getIntValuePrefs(settingsKey, Constants.FONT_SIZE_DEFAULT)
        // Pressing "Ok" without choosing keeps the stored value
        selectedOption = currentSelectedOption

        val builder = AlertDialog.Builder(requireActivity(), R.style.SettingsDialog)
        builder.setTitle(resources.getString(R.string.menu_font_size))
        builder.setSingleChoiceItems(
            fontSizeOptions,
            currentSelectedOption,
            DialogInterface.OnClickListener { _, which ->
                selectedOption = which
            })

        // The value is written before onAppliedFontSize runs, so a listener that reads the
        // preference sees the new index.
        builder.setPositiveButton("Ok") { dialog, _ ->
            SharedPreferencesUtils.setIntValuePrefs(settingsKey, selectedOption)
            listener?.onAppliedFontSize()
            dialog.dismiss()
        }

        builder.setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        return builder.create()
    }

    companion object {
        fun newInstance(newsType: Int): FontSizeDialogFragment {
            val args = Bundle()
            args.putInt("newsType", newsType)

            val fragment = FontSizeDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    interface DialogListener {
        fun onAppliedFontSize()
    }
}
