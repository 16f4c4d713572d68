/*
 * Builds a breaking-news screen of a picked image, a title and a description, with the dialogs and
 * saving supplied by BreakingNewsBaseActivity. onCreate inflates the binding, wires the image
 * picker and shows a placeholder. It then restores a saved image URI and applies the stored font
 * size index last. imagePath is shared by the picker callback, state saving and the image settings
 * dialog, and it survives recreation under the "imagePath" key. Text edits from
 * TextEditionDialogFragment go only to this layout's title and description views.
 */
package com.valriza.newscreator.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat4Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso

class BreakingNewsFormat4Activity : BreakingNewsBaseActivity(),
    TextEditionDialogFragment.DialogListener {
    /**
     * Assigned in onCreate before any listener can fire; the picker callback and every menu action
     * depend on it.
     */
    private lateinit var binding: ActivityBreakingNewsFormat4Binding
    /**
     * Null until an image is picked or restored; it is passed as is to dialogImageSettings.
     */
    private var imagePath: String? = null
    private var titleFontSize: Float = 0f
    /**
     * Both sizes stay 0f until setTextFontSize runs.
     */
    private var descriptionFontSize: Float = 0f

    // registerForActivityResult with ActivityResultContracts avoids handling request codes
    private val getSelectedImageResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            // result will be null if you hit back.
            if (result != null) {
                // Stored before it is shown so that onSaveInstanceState can keep it.
                imagePath = result.toString()
                Utils.showSelectedImage(this, binding.ivImage, imagePath!!)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreakingNewsFormat4Binding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogInformation()

        binding.ivImage.setOnClickListener {
            getSelectedImageResult.launch("image/*")
        }
        binding.ivImage.setMaxZoom(5f)

        // using the Picasso library to load the placeholder image into the ImageView
        Picasso.get().load(R.drawable.add_image_icon).placeholder(R.drawable.loading_image).centerInside().fit().into(binding.ivImage)

        // Check for previous image for restore state
        val imageRestorePath = savedInstanceState?.getString("imagePath")
        // Restores only when a URI was saved; otherwise the placeholder stays and imagePath
        // remains null.
        if (savedInstanceState != null && imageRestorePath != null) {
            imagePath = imageRestorePath
            Utils.showSelectedImage(this, binding.ivImage, imageRestorePath)
        }

        // Runs last so the binding's text views exist.
        setTextFontSize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // key and value to restore the state
        outState.putString("imagePath", imagePath)
        // Uses the same key that onCreate reads back; a null value restores nothing.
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
    override fun onOriginalTextNewsChanged(
        originalText: String?, newText: String?, vararg textViews: TextView
    ) {
        // The textViews argument is not used; this layout's title and description are handed to
        // the base implementation instead.
        super.onOriginalTextNewsChanged(
            originalText, newText, binding.tvTitle, binding.tvDescription
        )
    }
    
    /**
     * The description is always 2 points larger than the title. For example, index 4 gives 16 and
     * 18, while the default index 0 and index 3 both give 15 and 17. Any other index leaves the
     * fields unchanged.
     */
    override fun setTextFontSize() {
        // Falls back to index 0 when no preference is stored.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_BREAKING_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                titleFontSize = 15f
                descriptionFontSize = 17f
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                titleFontSize = 13f
                descriptionFontSize = 15f
            }

            Constants.FONT_SIZE_SMALL -> {
                titleFontSize = 14f
                descriptionFontSize = 16f
            }

            Constants.FONT_SIZE_MEDIUM -> {
                titleFontSize = 15f
                descriptionFontSize = 17f
            }
            Constants.FONT_SIZE_BIG -> {
                titleFontSize = 16f
                descriptionFontSize = 18f
            }
        }
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
    }
}
