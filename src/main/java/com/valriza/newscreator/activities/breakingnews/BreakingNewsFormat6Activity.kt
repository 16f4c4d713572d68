/*
 * Renders a breaking-news layout with a live label, a title and the current hour over a zoomable
 * image. The base activity gets the binding and the image view through the two getters. The save
 * action hands it the main layout view. onCreate stamps the hour once. onAppliedTextFontSize maps
 * the stored size preference to three sp sizes and writes them onto the text views.
 */
package com.valriza.newscreator.activities.breakingnews

import android.os.Bundle
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat6Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView

class BreakingNewsFormat6Activity : BreakingNewsBaseActivity<ActivityBreakingNewsFormat6Binding>() {
    /**
     * Sizes in sp, kept between calls. They stay at 0f until onAppliedTextFontSize first matches a
     * preference value.
     */
    private var liveFontSize = 0f
    private var titleFontSize = 0f
    private var hourFontSize = 0f

    override fun getViewBinding(): ActivityBreakingNewsFormat6Binding =
        ActivityBreakingNewsFormat6Binding.inflate(layoutInflater)

    override fun getImageView(): TouchImageView =
        binding.ivImage

    override fun onOptionsMenuClickListener() {
        // On "Save Image" menu option clicked
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                // Passes rlMainLayout, not the image view, which the base class already gets from
                // getImageView.
                saveAndShowInterstitialAd(
                    this@BreakingNewsFormat6Activity, binding.rlMainLayout
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogInformation() // Display dialog information about this activity
        // This runs after super.onCreate, so the base setup has finished first. The hour is read
        // only here, so it changes only when the activity is created again.
        binding.tvHour.text = Utils.getCurrentHour() // Display the current hour
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key has to match the one used wherever this bundle is read back to restore the
        // image.
        outState.putString("imagePath", imagePath) // Save image path
        super.onSaveInstanceState(outState) // Call the parent class's onSaveInstanceState method
    }

    override fun onAppliedTextFontSize() {
        // A missing preference falls back to FONT_SIZE_DEFAULT. A stored value that matches no
        // branch leaves the three fields as they were. In every tier the title is two above the
        // live label and the hour is one below it: FONT_SIZE_SMALL gives 14, 16 and 13.
        when (SharedPreferencesUtils.getIntValuePrefs(
            Constants.PREF_BREAKING_NEWS_FONT_SIZE,
            Constants.FONT_SIZE_DEFAULT
        )) {
            Constants.FONT_SIZE_DEFAULT -> {
                liveFontSize = 16f
                titleFontSize = 18f
                hourFontSize = 15f
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                liveFontSize = 12f
                titleFontSize = 14f
                hourFontSize = 11f
            }
            Constants.FONT_SIZE_SMALL -> {
                liveFontSize = 14f
                titleFontSize = 16f
                hourFontSize = 13f
            }
            Constants.FONT_SIZE_MEDIUM -> {
                liveFontSize = 17f
                titleFontSize = 19f
                hourFontSize = 16f
            }
            Constants.FONT_SIZE_BIG -> {
                liveFontSize = 18f
                titleFontSize = 20f
                hourFontSize = 17f
            }
        }
        // The textSize setter takes sp, so these values also scale with the system font-size
        // setting.
        binding.tvLive.textSize = liveFontSize
        binding.tvTitle.textSize = titleFontSize
        binding.tvHour.textSize = hourFontSize
    }
}
