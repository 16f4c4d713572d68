/*
 * Builds a breaking-news card with a live label, a title, the current hour and a zoomable image.
 * onCreate binds the layout, stamps the hour, shows the add-image icon and opens the content
 * picker when the image is tapped. The picked URI is kept in imagePath, saved in
 * onSaveInstanceState, restored in onCreate and passed to the inherited image-settings dialog. All
 * three text views are resized together from the same preference key that the single-title format
 * reads.
 */
package com.valriza.newscreator.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat6Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso

class BreakingNewsFormat6Activity : BreakingNewsBaseActivity(), TextEditionDialogFragment.DialogListener {
    /**
     * These three sizes are set together in setTextFontSize and stay 0F until it runs.
     */
    private var liveFontSize = 0F
    private var titleFontSize = 0F
    private var hourFontSize = 0F
    /**
     * Null until an image is picked. It holds the URI as a string so it can be stored in the
     * saved-state Bundle.
     */
    private var imagePath: String? = null
    private lateinit var binding: ActivityBreakingNewsFormat6Binding

    /**
     * A cancelled picker delivers null, which leaves the current image and path as they are.
     */
    private val getSelectedImageResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                imagePath = uri.toString()
                Utils.showSelectedImage(this, binding.ivImage, imagePath)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBreakingNewsFormat6Binding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogInformation()

        binding.ivImage.setOnClickListener {
            getSelectedImageResult.launch("image/*")
        }

        binding.ivImage.setMaxZoom(5.0f)

        // Set once at creation from Utils.getCurrentHour. Nothing in this class refreshes it while
        // the screen stays open.
        binding.tvHour.text = Utils.getCurrentHour()

        var creator =
            Picasso.get().load(R.drawable.add_image_icon).placeholder(R.drawable.loading_image)
        creator = creator.centerInside().fit()
        creator.into(binding.ivImage)

        // ON CONFIGURATION CHANGES
        savedInstanceState?.getString("imagePath")?.let {
            // Loaded after the default icon request, so the restored picture is the later request
            // issued for the view.
            imagePath = it
            Utils.showSelectedImage(this, binding.ivImage, it)
        }

        setTextFontSize()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null path is stored as is, and onCreate then finds no string and keeps the icon.
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_options, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                Utils.loadActivityTransitionAnimationFromLeft(this)
                return true
            }
            R.id.menu_font_size -> {
                dialogFontSize()
                return true
            }
            R.id.menu_image_settings -> {
                dialogImageSettings(this, binding.ivImage, imagePath)
            }
            R.id.menu_save_image -> {
                saveAndShowInterstitialAd(this, binding.rlMainLayout)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOriginalTextNewsChanged(originalText: String?, newText: String?, vararg textViews: TextView) {
        // Passes all three labels in place of the views it receives, so the base handler works on
        // this layout's live, title and hour text.
        super.onOriginalTextNewsChanged(originalText, newText, binding.tvLive, binding.tvTitle, binding.tvHour)
    }

    override fun setTextFontSize() {
        // Each level keeps the live label 2 sp and the hour 3 sp below the title. For example,
        // level 1 gives 12, 14 and 11 sp. Values outside 0 to 4 leave all three at their previous
        // sizes.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_BREAKING_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                liveFontSize = 16F
                titleFontSize = 18F
                hourFontSize = 15F
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                liveFontSize = 12F
                titleFontSize = 14F
                hourFontSize = 11F
            }
            Constants.FONT_SIZE_SMALL -> {
                liveFontSize = 14F
                titleFontSize = 16F
                hourFontSize = 13F
            }
            Constants.FONT_SIZE_MEDIUM -> {
                liveFontSize = 17F
                titleFontSize = 19F
                hourFontSize = 16F
            }
            Constants.FONT_SIZE_BIG -> {
                liveFontSize = 18F
                titleFontSize = 20F
                hourFontSize = 17F
            }
        }

        // The sizes are applied once after the when, so every branch reaches the views through the
        // same three writes.
        binding.tvLive.textSize = liveFontSize
        binding.tvTitle.textSize = titleFontSize
        binding.tvHour.textSize = hourFontSize
    }

}
