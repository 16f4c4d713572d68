/*
 * Sets up a breaking-news layout that has a breaking-news label but no description label,
 * extending BreakingNewsBaseActivity. It supplies the binding, the zoomable image view and an
 * options-menu save action. On creation it runs dialogInformation() and sets tvHour from
 * Utils.getCurrentHour(). The breaking-news font-size preference selects sp sizes for the live,
 * breaking-news, title and hour labels.
 */
package com.valriza.newscreator.activities.breakingnews

import android.os.Bundle
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat3Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView

class BreakingNewsFormat3Activity : BreakingNewsBaseActivity<ActivityBreakingNewsFormat3Binding>() {

    /**
     * These fields hold sp sizes written by onAppliedTextFontSize. They keep 0f until a branch
     * matches.
     */
    private var liveFontSize = 0f
    private var breakingNewsFontSize = 0f
    private var titleFontSize = 0f
    private var hourFontSize = 0f

    override fun getViewBinding(): ActivityBreakingNewsFormat3Binding {
        return ActivityBreakingNewsFormat3Binding.inflate(layoutInflater)
    }

    override fun getImageView(): TouchImageView {
        return binding.ivImage
    }

    /**
     * The save action sends this activity and rlMainLayout to saveAndShowInterstitialAd.
     */
    override fun onOptionsMenuClickListener() {
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                saveAndShowInterstitialAd(this@BreakingNewsFormat3Activity, binding.rlMainLayout)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogInformation()
        binding.tvHour.text = Utils.getCurrentHour()
    }

    /**
     * Saves imagePath under "imagePath" before the superclass stores its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onAppliedTextFontSize() {
        // Defaults to FONT_SIZE_DEFAULT when unset. A value outside the five branches leaves the
        // sizes unchanged. At every level the breaking-news size is live + 1, the title is live +
        // 2 and the hour equals live; BIG, for example, gives 18, 19, 20, 18.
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
        // These sizes are set in sp through TextView.textSize.
        binding.tvLive.textSize = liveFontSize
        binding.tvBreakingNews.textSize = breakingNewsFontSize
        binding.tvTitle.textSize = titleFontSize
        binding.tvHour.textSize = hourFontSize
    }
}
