/*
 * Builds an editable breaking-news card with a single title and a zoomable image, on top of
 * BreakingNewsBaseActivity. onCreate binds the layout and shows the default add-image icon. A tap
 * on the image opens the system content picker. The picked URI is kept in imagePath, saved across
 * configuration changes and passed to the inherited image-settings handler. The title size comes
 * from a shared font-size preference read in setTextFontSize.
 */
package com.valriza.newscreator.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat5Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso

class BreakingNewsFormat5Activity : BreakingNewsBaseActivity(), TextEditionDialogFragment.DialogListener {
    /**
     * Stays 0F until setTextFontSize maps the preference; a stored value outside 0 to 4 leaves it
     * unchanged.
     */
    private var titleFontSize = 0F
    /**
     * Null until the user picks an image. It holds the string form of the content URI, so it can
     * go into the saved-state Bundle.
     */
    private var imagePath: String? = null
    private lateinit var binding: ActivityBreakingNewsFormat5Binding

    /**
     * Registered as a field initializer so it exists before the activity starts. The callback gets
     * null when the picker is cancelled, which leaves the current image and path untouched.
     */
    private val getSelectedImageResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                imagePath = uri.toString()
                Utils.showSelectedImage(this, binding.ivImage, imagePath!!)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBreakingNewsFormat5Binding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogInformation()

        binding.ivImage.setOnClickListener {
            // The MIME filter limits the picker to images.
            getSelectedImageResult.launch("image/*")
        }

        binding.ivImage.setMaxZoom(5.0f)

        var creator =
            Picasso.get().load(R.drawable.add_image_icon).placeholder(R.drawable.loading_image)
        // fit() waits until ivImage is measured and sizes the icon to it, while centerInside keeps
        // the whole icon visible.
        creator = creator.centerInside().fit()
        creator.into(binding.ivImage)

        // ON CONFIGURATION CHANGES
        savedInstanceState?.getString("imagePath")?.let {
            // Runs after the default icon request, so the restored picture is the last request
            // issued for the view. It is skipped when nothing was picked, because getString then
            // yields null.
            imagePath = it
            Utils.showSelectedImage(this, binding.ivImage, it)
        }

        // Called after inflation because it writes to binding.tvTitle.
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

    /**
     * Ignores the views it receives and always hands the base handler this layout's title, so text
     * edits apply only to tvTitle.
     */
    override fun onOriginalTextNewsChanged(originalText: String?, newText: String?, vararg textViews: TextView) {
        super.onOriginalTextNewsChanged(originalText, newText, binding.tvTitle)
    }

    override fun setTextFontSize() {
        // Index 0 is the default of 18 sp, and indexes 1 to 4 give 14, 16, 19 and 20 sp. For
        // example, a stored 2 yields a 16 sp title.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_BREAKING_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                titleFontSize = 18F
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                titleFontSize = 14F
            }
            Constants.FONT_SIZE_SMALL -> {
                titleFontSize = 16F
            }
            Constants.FONT_SIZE_MEDIUM -> {
                titleFontSize = 19F
            }
            Constants.FONT_SIZE_BIG -> {
                titleFontSize = 20F
            }
        }

        binding.tvTitle.textSize = titleFontSize
    }

}
