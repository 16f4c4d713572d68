/*
 * Lets the user rewrite one piece of news text, showing the original above an editable copy and
 * passing a non-empty result back to the host activity through DialogListener. newInstance puts
 * the flag, text and target view id into the arguments, and onCreateDialog reads them back by the
 * same keys. onAttach and onDetach bind and clear the listener. For detailed news, a button opens
 * a second dialog that renders a bundled HTML style guide.
 */
package com.valriza.newscreator.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valriza.newscreator.R

class TextEditionDialogFragment: DialogFragment() {

    interface DialogListener {
        fun onOriginalTextNewsChanged(textViewId: Int, newText: String)
    }

    private var listener: DialogListener? = null

    companion object {
        /**
         * Keeping these values in arguments, not fields, lets them survive the fragment being
         * recreated.
         */
        fun newInstance(isDetailedNews: Boolean,
                        originalText: String,
                        textViewId: Int) = TextEditionDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isDetailedNews", isDetailedNews)
                putString("originalText", originalText)
                putInt("textViewId", textViewId)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DialogListener, or this cast throws ClassCastException.
        listener = context as DialogListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isDetailedNews = requireArguments().getBoolean("isDetailedNews")
        // The !! holds only if the fragment was built through newInstance, which always stores
        // originalText.
        val originalText = requireArguments().getString("originalText")!!
        val textViewId = requireArguments().getInt("textViewId")
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_text_edition, null)

        val tvOriginalText = dialogView.findViewById<TextView>(R.id.tvOriginalText)
        tvOriginalText.text = originalText
        val etEditedText = dialogView.findViewById<EditText>(R.id.etEditedText)
        etEditedText.setText(originalText)

        val btTextStyleGuide = dialogView.findViewById<Button>(R.id.btTextStyleGuide)
        // The style guide button is wired only for detailed news; otherwise it keeps the layout's
        // own visibility.
        if (isDetailedNews) {
            btTextStyleGuide.visibility = View.VISIBLE
            btTextStyleGuide.setOnClickListener {
                showDialogTextStyleGuide()
            }
        }

        dialogBuilder.setPositiveButton("Ok") { dialog: DialogInterface, _ ->
            val editedText = etEditedText.text.toString()
            // An empty edit is ignored, so pressing Ok on a cleared field keeps the original text.
            if (editedText.isNotEmpty())
                listener?.onOriginalTextNewsChanged(textViewId, editedText)
            dialog.dismiss()
        }
        dialogBuilder.setNegativeButton(resources.getString(R.string.button_cancel)) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }
        dialogBuilder.setView(dialogView)
        return dialogBuilder.create()
    }

    private fun showDialogTextStyleGuide() {
        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.NormalDialog)
        dialogBuilder.setTitle(getString(R.string.text_style_guide))
        val guide = resources.openRawResource(R.raw.markdown_guide).bufferedReader().use { it.readText() }
        // FROM_HTML_MODE_LEGACY on API 24+ matches the deprecated one-argument call used on older
        // versions.
        val styledText =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(guide, Html.FROM_HTML_MODE_LEGACY)
            }
            else {
                @Suppress("DEPRECATION")
                Html.fromHtml(guide)
            }
        dialogBuilder.setMessage(styledText)
        dialogBuilder.setPositiveButton("Ok") { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }
        dialogBuilder.show()
    }
}
