/*
 * Sets up a breaking-news layout that shows only a title and a description as text, extending
 * BreakingNewsBaseActivity. It provides the binding, the zoomable image view and an options-menu
 * save action. Unlike the layouts with an hour label, onCreate only shows the base's information
 * dialog. The breaking-news font-size preference picks sp sizes for the title and description.
 */
package com.valriza.newscreator.activities.breakingnews

import android.os.Bundle
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat4Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.ortiz.touchview.TouchImageView

class BreakingNewsFormat4Activity : BreakingNewsBaseActivity<ActivityBreakingNewsFormat4Binding>() {

    /**
     * These fields hold sp sizes set by onAppliedTextFontSize, starting at 0f.
     */
    private var titleFontSize = 0f
    private var descriptionFontSize = 0f

    override fun getViewBinding(): ActivityBreakingNewsFormat4Binding {
        return ActivityBreakingNewsFormat4Binding.inflate(layoutInflater)
    }

    override fun getImageView(): TouchImageView {
        return binding.ivImage
    }

    /**
     * Saving hands this activity and rlMainLayout to saveAndShowInterstitialAd.
     */
    override fun onOptionsMenuClickListener() {
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                saveAndShowInterstitialAd(this@BreakingNewsFormat4Activity, binding.rlMainLayout)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogInformation()
    }

    /**
     * Stores imagePath as "imagePath" before the superclass saves its state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onAppliedTextFontSize() {
        // Falls back to FONT_SIZE_DEFAULT when unset. An unmatched value keeps the previous sizes.
        // At every level the description is title + 2. DEFAULT and MEDIUM both resolve to 15 and
        // 17, so choosing either one looks the same.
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
        // Applied in sp through TextView.textSize.
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
    }
}
