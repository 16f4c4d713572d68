/*
 * Sets up a breaking-news layout without a separate breaking-news label, on top of
 * BreakingNewsBaseActivity. It provides the view binding, the zoomable image view and a save
 * action for the options menu. On creation it shows the base's information dialog and writes the
 * current hour into tvHour. A stored font-size level picks sp sizes for the live, title,
 * description and hour labels.
 */
package com.valriza.newscreator.activities.breakingnews

import android.os.Bundle
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat2Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView

class BreakingNewsFormat2Activity : BreakingNewsBaseActivity<ActivityBreakingNewsFormat2Binding>() {

    /**
     * These fields hold sp sizes set by onAppliedTextFontSize. They stay at 0f until a preference
     * branch matches.
     */
    private var liveFontSize = 0f
    private var titleFontSize = 0f
    private var descriptionFontSize = 0f
    private var hourFontSize = 0f

    override fun getViewBinding(): ActivityBreakingNewsFormat2Binding {
        return ActivityBreakingNewsFormat2Binding.inflate(layoutInflater)
    }

    override fun getImageView(): TouchImageView {
        return binding.ivImage
    }

    /**
     * Saving passes this activity and rlMainLayout to the base's saveAndShowInterstitialAd.
     */
    override fun onOptionsMenuClickListener() {
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                saveAndShowInterstitialAd(this@BreakingNewsFormat2Activity, binding.rlMainLayout)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogInformation()
        binding.tvHour.text = Utils.getCurrentHour()
    }

    /**
     * Puts the base's imagePath into the bundle as "imagePath", then lets the superclass add its
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onAppliedTextFontSize() {
        // If nothing is stored, the level defaults to FONT_SIZE_DEFAULT. An unknown stored value
        // keeps the earlier sizes. At every level the title is live + 2, and description and hour
        // equal live; MEDIUM, for example, yields 17, 19, 17, 17.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_BREAKING_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                liveFontSize = 16f
                titleFontSize = 18f
                descriptionFontSize = 16f
                hourFontSize = 16f
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                liveFontSize = 12f
                titleFontSize = 14f
                descriptionFontSize = 12f
                hourFontSize = 12f
            }
            Constants.FONT_SIZE_SMALL -> {
                liveFontSize = 14f
                titleFontSize = 16f
                descriptionFontSize = 14f
                hourFontSize = 14f
            }
            Constants.FONT_SIZE_MEDIUM -> {
                liveFontSize = 17f
                titleFontSize = 19f
                descriptionFontSize = 17f
                hourFontSize = 17f
            }
            Constants.FONT_SIZE_BIG -> {
                liveFontSize = 18f
                titleFontSize = 20f
                descriptionFontSize = 18f
                hourFontSize = 18f
            }
        }
        // The values are applied as sp through TextView.textSize.
        binding.tvLive.textSize = liveFontSize
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
        binding.tvHour.textSize = hourFontSize
    }
}
