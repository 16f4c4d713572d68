/*
 * Drives the second breaking-news layout, which has no separate breaking-news label, so only four
 * text views are sized and edited. On creation it inflates the binding, attaches the content
 * picker to the image view and sets the hour label. It then queues the add-image placeholder and
 * restores any image chosen before recreation. Font sizes come from the same stored preference
 * index as the first layout, so one setting governs both layouts.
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
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat2Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso

class BreakingNewsFormat2Activity : BreakingNewsBaseActivity(), TextEditionDialogFragment.DialogListener {

    private lateinit var binding: ActivityBreakingNewsFormat2Binding
    /**
     * The launcher is created at construction because result launchers must be registered before
     * the activity starts. The non-null assertion holds because imagePath was given a non-null
     * string on the line before.
     */
    private val getSelectedImageResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                imagePath = uri.toString()
                Utils.showSelectedImage(this, binding.ivImage, imagePath!!)
            }
        }
    /**
     * These sizes are in sp and stay zero until setTextFontSize first runs.
     */
    private var liveFontSize = 0F
    private var titleFontSize = 0F
    private var descriptionFontSize = 0F
    /**
     * Holds the picked image's URI string, or null when none is picked. It is kept across
     * configuration changes under the "imagePath" key.
     */
    private var imagePath: String? = null
    private var hourFontSize = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreakingNewsFormat2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogInformation()

        binding.apply {
            ivImage.setOnClickListener { getSelectedImageResult.launch("image/*") }
            ivImage.maxZoom = 5f
            // The hour is read once per creation, so a recreated screen shows a fresh value.
            tvHour.text = Utils.getCurrentHour()

            Picasso.get().load(R.drawable.add_image_icon)
                .placeholder(R.drawable.loading_image)
                .centerInside()
                .fit()
                .into(binding.ivImage)
        }

        // This runs after the placeholder request, so a restored image follows the icon on the
        // same view.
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
                // The current imagePath is passed as is, and it may still be null if no image was
                // chosen.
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
     * In every set the title is two sp above the size shared by live, description and hour. For
     * example, index 4 gives 18 sp to those three and 20 sp to the title. 0 is also the fallback
     * passed to the preference read. Values outside 0..4 leave the previous sizes in place.
     */
    override fun setTextFontSize() {
        when (SharedPreferencesUtils.getIntValuePrefs(
            Constants.PREF_BREAKING_NEWS_FONT_SIZE,
            Constants.FONT_SIZE_DEFAULT
        )) {
            Constants.FONT_SIZE_DEFAULT -> {
                liveFontSize = 16F
                titleFontSize = 18F
                descriptionFontSize = 16F
                hourFontSize = 16F
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                liveFontSize = 12F
                titleFontSize = 14F
                descriptionFontSize = 12F
                hourFontSize = 12F
            }
            Constants.FONT_SIZE_SMALL -> {
                liveFontSize = 14F
                titleFontSize = 16F
                descriptionFontSize = 14F
                hourFontSize = 14F
            }
            Constants.FONT_SIZE_MEDIUM -> {
                liveFontSize = 17F
                titleFontSize = 19F
                descriptionFontSize = 17F
                hourFontSize = 17F
            }
            Constants.FONT_SIZE_BIG -> {
                liveFontSize = 18F
                titleFontSize = 20F
                descriptionFontSize = 18F
                hourFontSize = 18F
            }
        }

        binding.apply {
            tvLive.textSize = liveFontSize
            tvTitle.textSize = titleFontSize
            tvDescription.textSize = descriptionFontSize
            tvHour.textSize = hourFontSize
        }
    }

    /**
     * The vararg is ignored. The base class always gets tvLive, tvTitle, tvDescription and tvHour.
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
            binding.tvTitle,
            binding.tvDescription,
            binding.tvHour
        )
    }

}
