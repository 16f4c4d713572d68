/*
 * Sets up one breaking-news layout on top of BreakingNewsBaseActivity by supplying its generated
 * view binding, its zoomable image view and a save action for the options menu. On creation it
 * runs the base's dialogInformation() and fills the hour label from Utils.getCurrentHour(). Text
 * sizes come from the shared breaking-news font-size preference. Each of five levels maps to sp
 * values for the live, breaking-news, title, description and hour labels.
 */
package com.valriza.newscreator.activities.breakingnews

import android.os.Bundle
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat1Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView

class BreakingNewsFormat1Activity : BreakingNewsBaseActivity<ActivityBreakingNewsFormat1Binding>() {

    /**
     * These are sizes in sp chosen by onAppliedTextFontSize. They start at 0f and change only when
     * a preference branch matches.
     */
    private var liveFontSize = 0f
    private var breakingNewsFontSize = 0f
    private var titleFontSize = 0f
    private var descriptionFontSize = 0f
    private var hourFontSize = 0f

    override fun getViewBinding(): ActivityBreakingNewsFormat1Binding {
        return ActivityBreakingNewsFormat1Binding.inflate(layoutInflater)
    }

    override fun getImageView(): TouchImageView {
        return binding.ivImage
    }

    /**
     * The save action passes this activity and the rlMainLayout view to the base's
     * saveAndShowInterstitialAd.
     */
    override fun onOptionsMenuClickListener() {
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                saveAndShowInterstitialAd(this@BreakingNewsFormat1Activity, binding.rlMainLayout)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogInformation()
        binding.tvHour.text = Utils.getCurrentHour()
    }

    /**
     * Writes the base's imagePath under the key "imagePath" before the superclass saves its own
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onAppliedTextFontSize() {
        // Falls back to FONT_SIZE_DEFAULT when no choice is stored. A stored value that matches no
        // branch leaves the fields unchanged, which is 0f on the first call. At every level the
        // breaking-news size is live + 1 and the title is live + 2; SMALL, for example, gives 14,
        // 15, 16, 14, 14.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_BREAKING_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                liveFontSize = 16f
                breakingNewsFontSize = 17f
                titleFontSize = 18f
                descriptionFontSize = 16f
                hourFontSize = 16f
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                liveFontSize = 12f
                breakingNewsFontSize = 13f
                titleFontSize = 14f
                descriptionFontSize = 12f
                hourFontSize = 12f
            }
            Constants.FONT_SIZE_SMALL -> {
                liveFontSize = 14f
                breakingNewsFontSize = 15f
                titleFontSize = 16f
                descriptionFontSize = 14f
                hourFontSize = 14f
            }
            Constants.FONT_SIZE_MEDIUM -> {
                liveFontSize = 17f
                breakingNewsFontSize = 18f
                titleFontSize = 19f
                descriptionFontSize = 17f
                hourFontSize = 17f
            }
            Constants.FONT_SIZE_BIG -> {
                liveFontSize = 18f
                breakingNewsFontSize = 19f
                titleFontSize = 20f
                descriptionFontSize = 18f
                hourFontSize = 18f
            }
        }
        // Assigning TextView.textSize sets the size in sp, so these values follow the system font
        // scale.
        binding.tvLive.textSize = liveFontSize
        binding.tvBreakingNews.textSize = breakingNewsFontSize
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
        binding.tvHour.textSize = hourFontSize
    }
}
