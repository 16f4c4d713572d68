/*
 * Sets up a breaking-news layout whose only sized text is the title, extending
 * BreakingNewsBaseActivity. It supplies the binding, the zoomable image view and an options-menu
 * save action. onCreate shows the base's information dialog. The breaking-news font-size
 * preference sets the title's sp size.
 */
package com.valriza.newscreator.activities.breakingnews

import android.os.Bundle
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat5Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.ortiz.touchview.TouchImageView

class BreakingNewsFormat5Activity : BreakingNewsBaseActivity<ActivityBreakingNewsFormat5Binding>() {

    /**
     * Holds the title size in sp. It stays 0f until a preference branch matches.
     */
    private var titleFontSize = 0f

    override fun getViewBinding(): ActivityBreakingNewsFormat5Binding {
        return ActivityBreakingNewsFormat5Binding.inflate(layoutInflater)
    }

    override fun getImageView(): TouchImageView {
        return binding.ivImage
    }

    /**
     * Saving passes this activity and rlMainLayout to saveAndShowInterstitialAd.
     */
    override fun onOptionsMenuClickListener() {
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                saveAndShowInterstitialAd(this@BreakingNewsFormat5Activity, binding.rlMainLayout)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogInformation()
    }

    /**
     * Writes imagePath under "imagePath" before the superclass saves its state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onAppliedTextFontSize() {
        // Uses FONT_SIZE_DEFAULT when nothing is stored, which gives 18. An unmatched value keeps
        // the previous size. The levels map to 14, 16, 18, 19 and 20 from very small to big.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_BREAKING_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> titleFontSize = 18f
            Constants.FONT_SIZE_VERY_SMALL -> titleFontSize = 14f
            Constants.FONT_SIZE_SMALL -> titleFontSize = 16f
            Constants.FONT_SIZE_MEDIUM -> titleFontSize = 19f
            Constants.FONT_SIZE_BIG -> titleFontSize = 20f
        }
        // Applied in sp through TextView.textSize.
        binding.tvTitle.textSize = titleFontSize
    }
}
