/*
 * Builds a breaking-news card from text views, an hour label and an image the user picks. onCreate
 * inflates the view binding and wires the image view to the system content picker. It then
 * restores any image chosen before the activity was recreated and applies font sizes from a stored
 * preference index. The image's URI string in imagePath is the state shared by the picker
 * callback, saved-state handling and the image-settings menu entry. Text edits from
 * TextEditionDialogFragment go to the base class with this layout's five text views.
 */
package com.valriza.newscreator.activities

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat1Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso

class BreakingNewsFormat1Activity: BreakingNewsBaseActivity(), TextEditionDialogFragment.DialogListener {

    private lateinit var binding: ActivityBreakingNewsFormat1Binding
    /**
     * This is a property initializer so that registration happens before the activity starts,
     * which the Activity Result API requires. A cancelled pick delivers a null URI and leaves the
     * current image unchanged.
     */
    private val getSelectedImageResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                imagePath = uri.toString()
                Utils.showSelectedImage(this, binding.ivImage, imagePath)
            }
        }
    /**
     * Sizes are in scaled pixels, because TextView.textSize takes sp. They stay 0F until
     * setTextFontSize runs.
     */
    private var liveFontSize = 0F
    private var breakingNewsFontSize = 0F
    private var titleFontSize = 0F
    /**
     * Null until an image is picked. It survives recreation through the "imagePath" bundle key.
     */
    private var imagePath: String? = null
    private var descriptionFontSize = 0F
    private var hourFontSize = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreakingNewsFormat1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogInformation()

        binding.apply {
            ivImage.setOnClickListener { getSelectedImageResult.launch("image/*") }
            ivImage.maxZoom = 5f
            tvHour.text = Utils.getCurrentHour()

            // The add-image icon shows until an image is chosen. centerInside with fit scales it
            // to the view bounds without cropping.
            Picasso.get().load(R.drawable.add_image_icon)
                .placeholder(R.drawable.loading_image)
                .centerInside()
                .fit()
                .into(binding.ivImage)
        }

        // If no URI was saved, the add-image icon stays.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath")
            if (imagePath != null) {
                Utils.showSelectedImage(this, binding.ivImage, imagePath)
            }
        }

        setTextFontSize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_options, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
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
                saveAndShowInterstitialAd(this, binding.rlMainLayout)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Size sets run from smallest to largest by index as 1, 2, 0, 3, 4. For index 1, live,
     * description and hour get 12 sp, breaking news gets 13 sp and the title gets 14 sp. An index
     * outside 0..4 matches no branch, so the fields keep their previous values, which are 0F on
     * the first call.
     */
    override fun setTextFontSize() {
        when (SharedPreferencesUtils.getIntValuePrefs(
            Constants.PREF_BREAKING_NEWS_FONT_SIZE,
            Constants.FONT_SIZE_DEFAULT
        )) {
            Constants.FONT_SIZE_DEFAULT -> {
                liveFontSize = 16F
                breakingNewsFontSize = 17F
                titleFontSize = 18F
                descriptionFontSize = 16F
                hourFontSize = 16F
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                liveFontSize = 12F
                breakingNewsFontSize = 13F
                titleFontSize = 14F
                descriptionFontSize = 12F
                hourFontSize = 12F
            }
            Constants.FONT_SIZE_SMALL -> {
                liveFontSize = 14F
                breakingNewsFontSize = 15F
                titleFontSize = 16F
                descriptionFontSize = 14F
                hourFontSize = 14F
            }
            Constants.FONT_SIZE_MEDIUM -> {
                liveFontSize = 17F
                breakingNewsFontSize = 18F
                titleFontSize = 19F
                descriptionFontSize = 17F
                hourFontSize = 17F
            }
            Constants.FONT_SIZE_BIG -> {
                liveFontSize = 18F
                breakingNewsFontSize = 19F
                titleFontSize = 20F
                descriptionFontSize = 18F
                hourFontSize = 18F
            }
        }

        binding.apply {
            tvLive.textSize = liveFontSize
            tvBreakingNews.textSize = breakingNewsFontSize
            tvTitle.textSize = titleFontSize
            tvDescription.textSize = descriptionFontSize
            tvHour.textSize = hourFontSize
        }
    }

    /**
     * The textViews argument is not forwarded. The base class always receives this layout's five
     * views, whatever the caller passed.
     */
    override fun onOriginalTextNewsChanged(
        originalText: String?,
        newText: String?,
        vararg textViews: TextView
    ) {
        super.onOriginalTextNewsChanged(
            originalText,
            newText,
            binding.tvLive,
            binding.tvBreakingNews,
            binding.tvTitle,
            binding.tvDescription,
            binding.tvHour
        )
    }
}
