/*
 * Builds one of seven kinds of alert dialog inside a single dialog fragment, chosen by an integer
 * id that the factory stores in the fragment's arguments. onCreateDialog reads that id and hands
 * off to one private builder method per kind, and each method returns an AlertDialog.Builder that
 * is then created. Some dialogs start activities or open a store listing, some write a boolean
 * preference when acknowledged, and the delete dialog reports back through an optional listener.
 * That listener must be set with setDialogListener before the user presses Ok, or the press only
 * closes the dialog.
 */
package com.valriza.newscreator.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.valriza.newscreator.R
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat1Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat2Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat3Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat4Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat5Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat6Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat1Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat2Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat3Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat4Activity
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils

/**
 * Create instances through newInstance so the dialog id is in the arguments; onCreateDialog calls
 * requireArguments, which throws if no arguments were set.
 */
class SimpleDialogFragment : DialogFragment() {

    /**
     * Implemented by the host of the delete-image dialog, the only dialog that calls it.
     */
    interface DialogListener {
        fun onPositiveButtonClick(position: Int)
    }

    /**
     * Kept only in this instance and not written to the arguments, so a fragment rebuilt by the
     * system after a configuration change starts with null here.
     */
    private var callbacks: DialogListener? = null

    fun setDialogListener(callbacks: DialogListener?) {
        this.callbacks = callbacks
    }

    companion object {
        const val DIALOG_SELECT_BREAKING_NEWS_FORMAT = 0
        const val DIALOG_SELECT_DETAILED_NEWS_FORMAT = 1
        const val DIALOG_MORE_APPS = 2
        const val DIALOG_APP_INFORMATION = 3
        const val DIALOG_BREAKING_NEWS_INFORMATION = 4
        const val DIALOG_DELETE_IMAGE = 5
        const val DIALOG_MEMEZIM_ADS = 6

        /**
         * The id is stored in the arguments Bundle and not in a field, so the framework restores
         * it when it recreates the fragment and onCreateDialog builds the same dialog again.
         */
        fun newInstance(dialog: Int): SimpleDialogFragment {
            val args = Bundle()
            args.putInt("dialog", dialog)
            val fragment = SimpleDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt returns 0 when the key is absent, and 0 is the breaking-news picker id.
        val dialog = requireArguments().getInt("dialog")
        return when (dialog) {
            DIALOG_SELECT_BREAKING_NEWS_FORMAT -> {
                dialogSelectBreakingNewsFormat().create()
            }
            DIALOG_SELECT_DETAILED_NEWS_FORMAT -> {
                dialogSelectDetailedNewsFormat().create()
            }
            DIALOG_MORE_APPS -> {
                dialogMoreApps().create()
            }
            DIALOG_APP_INFORMATION -> {
                dialogAppInformation().create()
            }
            DIALOG_BREAKING_NEWS_INFORMATION -> {
                dialogBreakingNewsInfo().create()
            }
            DIALOG_DELETE_IMAGE -> {
                dialogDeleteImage().create()
            }
            DIALOG_MEMEZIM_ADS -> {
                dialogMemezimAds().create()
            }
            else -> {
                // Any id outside 0 to 6, for example 7 or -1, falls back to the breaking-news
                // format picker.
                dialogSelectBreakingNewsFormat().create()
            }
        }
    }

    /**
     * Each of the six thumbnails opens its matching breaking-news editor and then closes this
     * fragment; the dialog's own button only closes it.
     */
    private fun dialogSelectBreakingNewsFormat(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        builder.setTitle(resources.getString(R.string.dialog_select_breaking_news_format))

        // The view is inflated with a null parent because the builder attaches it to the dialog
        // through setView.
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_select_breaking_news_format, null)
        val ivFormat1 = dialogView.findViewById<ImageView>(R.id.ivFormat1)
        val ivFormat2 = dialogView.findViewById<ImageView>(R.id.ivFormat2)
        val ivFormat3 = dialogView.findViewById<ImageView>(R.id.ivFormat3)
        val ivFormat4 = dialogView.findViewById<ImageView>(R.id.ivFormat4)
        val ivFormat5 = dialogView.findViewById<ImageView>(R.id.ivFormat5)
        val ivFormat6 = dialogView.findViewById<ImageView>(R.id.ivFormat6)

        // dismiss here is the fragment's dismiss, so the fragment is removed along with its
        // dialog, not just the window hidden.
        ivFormat1.setOnClickListener {
            val intent = Intent(requireActivity(), BreakingNewsFormat1Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat2.setOnClickListener {
            val intent = Intent(requireActivity(), BreakingNewsFormat2Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat3.setOnClickListener {
            val intent = Intent(requireActivity(), BreakingNewsFormat3Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat4.setOnClickListener {
            val intent = Intent(requireActivity(), BreakingNewsFormat4Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat5.setOnClickListener {
            val intent = Intent(requireActivity(), BreakingNewsFormat5Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat6.setOnClickListener {
            val intent = Intent(requireActivity(), BreakingNewsFormat6Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        builder.setView(dialogView)
        // Placed in the positive slot although it is labelled cancel; its only effect is to close
        // the dialog.
        builder.setPositiveButton(resources.getString(R.string.button_cancel)) { dialog, which -> dialog.dismiss() }
        return builder
    }

    /**
     * Works like the breaking-news picker with four thumbnails, each starting one of the
     * detailed-news editors; it uses its own layout but the same title string resource.
     */
    private fun dialogSelectDetailedNewsFormat(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        builder.setTitle(resources.getString(R.string.dialog_select_breaking_news_format))

        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_select_detailed_news_format, null)
        val ivFormat1 = dialogView.findViewById<ImageView>(R.id.ivFormat1)
        val ivFormat2 = dialogView.findViewById<ImageView>(R.id.ivFormat2)
        val ivFormat3 = dialogView.findViewById<ImageView>(R.id.ivFormat3)
        val ivFormat4 = dialogView.findViewById<ImageView>(R.id.ivFormat4)

        ivFormat1.setOnClickListener {
            val intent = Intent(requireActivity(), DetailedNewsFormat1Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat2.setOnClickListener {
            val intent = Intent(requireActivity(), DetailedNewsFormat2Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat3.setOnClickListener {
            val intent = Intent(requireActivity(), DetailedNewsFormat3Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        ivFormat4.setOnClickListener {
            val intent = Intent(requireActivity(), DetailedNewsFormat4Activity::class.java)
            startActivity(intent)
            dismiss()
        }

        builder.setView(dialogView)
        builder.setPositiveButton(resources.getString(R.string.button_cancel)) { dialog, which -> dialog.dismiss() }
        return builder
    }

    /**
     * Each of the five buttons closes the fragment and then opens a store listing, first through
     * the store app's market scheme.
     */
    private fun dialogMoreApps(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        builder.setTitle(R.string.button_more_apps)

        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_more_apps, null)
        val btViewMemezim = dialogView.findViewById<Button>(R.id.btViewMemezim)
        val btViewImageLoader = dialogView.findViewById<Button>(R.id.btViewImageLoader)
        val btViewSnakeGame = dialogView.findViewById<Button>(R.id.btViewSnakeGame)
        val btViewAideStudio = dialogView.findViewById<Button>(R.id.btViewAideStudio)
        val btViewStringsXMLTranslator = dialogView.findViewById<Button>(R.id.btViewStringsXMLTranslator)

        btViewMemezim.setOnClickListener {
            dismiss()
            try {
                // If no installed app handles the market scheme, ActivityNotFoundException sends
                // the click to the web address of the same listing; if that also finds no handler,
                // the second exception is not caught.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valriza.memezim")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valriza.memezim")))
            }
        }

        btViewImageLoader.setOnClickListener {
            dismiss()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valriza.imageloader")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valriza.imageloader")))
            }
        }

        btViewSnakeGame.setOnClickListener {
            dismiss()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valriza.snakegame")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valriza.snakegame")))
            }
        }

        btViewAideStudio.setOnClickListener {
            dismiss()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valriza.aidestudio")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valriza.aidestudio")))
            }
        }

        btViewStringsXMLTranslator.setOnClickListener {
            dismiss()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valriza.stringsxmltranslator")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valriza.stringsxmltranslator")))
            }
        }

        builder.setView(dialogView)
        builder.setPositiveButton(resources.getString(R.string.button_cancel)) { dialog, which -> dialog.dismiss() }
        return builder
    }

    /**
     * One-time notice: only the Ok button records that it was seen, so closing it with back or a
     * tap outside leaves the preference unchanged and the notice can appear again.
     */
    private fun dialogAppInformation(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        builder.setTitle(resources.getString(R.string.dialog_note))
        builder.setMessage(resources.getString(R.string.dialog_app_information_message))
        builder.setPositiveButton("Ok") { dialog, which ->
            SharedPreferencesUtils.setBooleanValuePrefs(Constants.PREF_SHOW_APP_INFO_AGAIN, false)
            dialog.dismiss()
        }
        return builder
    }

    /**
     * Same pattern as the app information notice, but it writes PREF_SHOW_BREAKING_NEWS_INFO_AGAIN
     * and shows the breaking-news message.
     */
    private fun dialogBreakingNewsInfo(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        builder.setTitle(resources.getString(R.string.dialog_note))
        builder.setMessage(resources.getString(R.string.dialog_breaking_news_info))
        builder.setPositiveButton("Ok") { dialog, which ->
            SharedPreferencesUtils.setBooleanValuePrefs(Constants.PREF_SHOW_BREAKING_NEWS_INFO_AGAIN, false)
            dialog.dismiss()
        }
        return builder
    }

    /**
     * Confirmation step: this dialog performs no deletion itself; the deletion is left to whoever
     * handles the listener callback.
     */
    private fun dialogDeleteImage(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        builder.setTitle(resources.getString(R.string.dialog_delete_image))
        builder.setMessage(resources.getString(R.string.dialog_delete_image_message))
        builder.setPositiveButton("Ok") { dialog, which ->
            callbacks?.onPositiveButtonClick(which)
            dialog.dismiss()
        }
        // Cancel closes the dialog without notifying the listener.
        builder.setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, which ->
            dialog.dismiss()
        }
        return builder
    }

    /**
     * Promotion dialog: either button writes false under PREF_SHOW_MEMEZIM_ADS_AGAIN, so pressing
     * either one stops a caller that checks this key from showing it again, while back or an
     * outside tap writes nothing.
     */
    private fun dialogMemezimAds(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_memezim_ads, null)
        builder.setTitle(resources.getString(R.string.button_more_apps))
        builder.setView(dialogView)
        // The preference is saved first, then the fragment is closed, then the store listing is
        // opened, with the same market-then-web fallback as the more-apps buttons.
        builder.setPositiveButton(resources.getString(R.string.button_view_on_play_store)) { dialog, which ->
            SharedPreferencesUtils.setBooleanValuePrefs(Constants.PREF_SHOW_MEMEZIM_ADS_AGAIN, false)
            dismiss()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valriza.memezim")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valriza.memezim")))
            }

        }
        // Declining also saves the preference, so the promotion is suppressed whichever button is
        // pressed.
        builder.setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, which ->
            SharedPreferencesUtils.setBooleanValuePrefs(Constants.PREF_SHOW_MEMEZIM_ADS_AGAIN, false)
            dismiss()
        }
        return builder
    }
}
