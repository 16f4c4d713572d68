/*
 * Builds a breaking-news screen from a view binding, showing a user-picked image, the current time
 * and text in a stored size, with the dialogs and saving supplied by BreakingNewsBaseActivity.
 * onCreate first inflates the binding, then wires the image picker and shows a placeholder. It
 * then restores any image URI kept in the saved state and applies the font size last. The picked
 * URI lives in imagePath, which the picker callback, state saving and the image settings dialog
 * all share. Text edits arrive through the TextEditionDialogFragment listener and are routed to
 * this layout's own text views.
 */
package com.valriza.newscreator.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat3Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso

class BreakingNewsFormat3Activity : BreakingNewsBaseActivity(),
    TextEditionDialogFragment.DialogListener {
    /**
     * Assigned in onCreate before any listener can fire; the picker callback and every menu action
     * read it, so none of them may run before onCreate.
     */
    private lateinit var binding: ActivityBreakingNewsFormat3Binding
    /**
     * Holds the picked content URI as a string; it stays null until an image is chosen or
     * restored, and is passed as is to dialogImageSettings.
     */
    private var imagePath: String? = null
    /**
     * These four sizes stay 0f until setTextFontSize fills them from the stored preference.
     */
    private var breakingNewsFontSize: Float = 0f
    private var liveFontSize: Float = 0f
    private var titleFontSize: Float = 0f
    private var hourFontSize: Float = 0f

    // registerForActivityResult with ActivityResultContracts avoids handling request codes
    private val getSelectedImageResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            // result will be null if you hit back.
            if (result != null) {
                // The URI is stored before it is shown so that onSaveInstanceState can keep it
                // across recreation.
                imagePath = result.toString()
                Utils.showSelectedImage(this, binding.ivImage, imagePath)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreakingNewsFormat3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogInformation()

        binding.ivImage.setOnClickListener {
            getSelectedImageResult.launch("image/*")
        }
        // Caps the image view's zoom factor at 5.
        binding.ivImage.setMaxZoom(5f)

        // set current time
        binding.tvHour.text = Utils.getCurrentHour()

        // using the Picasso library to load the placeholder image into the ImageView
        Picasso.get().load(R.drawable.add_image_icon).placeholder(R.drawable.loading_image).centerInside().fit().into(binding.ivImage)

        // Check for previous image for restore state
        val imageRestorePath = savedInstanceState?.getString("imagePath")
        // Only a non-null saved URI is restored; a fresh start keeps the placeholder and leaves
        // imagePath null.
        if (savedInstanceState != null && imageRestorePath != null) {
            imagePath = imageRestorePath
            Utils.showSelectedImage(this, binding.ivImage, imageRestorePath)
        }

        // Called last so the binding already exists when sizes are written to its text views.
        setTextFontSize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // key and value to restore the state
        outState.putString("imagePath", imagePath)
        // Uses the same key that onCreate reads; a null imagePath is stored too, reads back as
        // null and so skips the restore.
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_news_options, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                Utils.loadActivityTransitionAnimationFromLeft(this)
                true
            }

            R.id.menu_font_size -> {
                dialogFontSize()
                true
            }

            R.id.menu_image_settings -> {
                dialogImageSettings(this, binding.ivImage, imagePath)
                true
            }

            R.id.menu_save_image -> {
                // Passes rlMainLayout as the view to save.
                saveAndShowInterstitialAd(this, binding.rlMainLayout)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    // onOriginalTextNewsChanged from Interface method
    override fun onOriginalTextNewsChanged(originalText: String?, newText: String?, vararg textViews: TextView) =
        super.onOriginalTextNewsChanged(originalText, newText, binding.tvLive, binding.tvBreakingNews, binding.tvTitle, binding.tvHour)

    /**
     * Maps the stored index to point sizes. For example, index 1 gives live 12, breaking news 13
     * and title 14, and the default index 0 gives 16, 17 and 18. Any other index leaves the fields
     * as they were.
     */
    override fun setTextFontSize() {
        // Falls back to index 0 when no preference is stored.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_BREAKING_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                liveFontSize = 16f
                breakingNewsFontSize = 17f
                titleFontSize = 18f
                hourFontSize = 16f

            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                liveFontSize = 12f
                breakingNewsFontSize = 13f
                titleFontSize = 14f
                hourFontSize = 12f
            }

            Constants.FONT_SIZE_SMALL -> {
                liveFontSize = 14f
                breakingNewsFontSize = 15f
                titleFontSize = 16f
                hourFontSize = 14f
            }

            Constants.FONT_SIZE_MEDIUM -> {
                liveFontSize = 17f
                breakingNewsFontSize = 18f
                titleFontSize = 19f
                hourFontSize = 17f
            }
            Constants.FONT_SIZE_BIG -> {
                liveFontSize = 18f
                breakingNewsFontSize = 19f
                titleFontSize = 20f
                hourFontSize = 18f
            }
        }
        binding.tvLive.textSize = liveFontSize
        binding.tvBreakingNews.textSize = breakingNewsFontSize
        binding.tvTitle.textSize = titleFontSize
        binding.tvHour.textSize = hourFontSize
    }
}
