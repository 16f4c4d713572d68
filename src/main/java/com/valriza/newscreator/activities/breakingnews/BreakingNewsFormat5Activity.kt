package com.valriza.newscreator.activities.breakingnews

import android.os.Bundle
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityBreakingNewsFormat5Binding
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.ortiz.touchview.TouchImageView

/**
 * The simplest variant, in which only the title size follows the shared font-size preference.
 */
class BreakingNewsFormat5Activity : BreakingNewsBaseActivity<ActivityBreakingNewsFormat5Binding>() {

    private var titleFontSize = 0f

    override fun getViewBinding(): ActivityBreakingNewsFormat5Binding {
        return ActivityBreakingNewsFormat5Binding.inflate(layoutInflater)
    }

    override fun getImageView(): TouchImageView {
        return binding.ivImage
    }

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

    override fun onSaveInstanceState(outState: Bundle) {
        // Put in the bundle before super so the image path survives recreation.
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onAppliedTextFontSize() {
        // The sizes grow in the order 1, 2, 0, 3, 4, from 14f to 20f, so 0 is a middle size rather
        // than the smallest. Any other value keeps the previous size, 0f on the first call.
        when (SharedPreferencesUtils.getIntValuePrefs("prefBreakingNewsFontSize", 0)) {
            0 -> titleFontSize = 18f
            1 -> titleFontSize = 14f
            2 -> titleFontSize = 16f
            3 -> titleFontSize = 19f
            4 -> titleFontSize = 20f
        }
        binding.tvTitle.textSize = titleFontSize
    }
}
