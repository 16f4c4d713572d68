/*
 * Renders a detailed-news layout in a scroll view, with category, title, description, author and
 * publication date over a zoomable image. The base activity receives the binding and the image
 * through the getters and receives the scroll view from the save action. onCreate writes the date
 * from the Utils helper. onAppliedTextFontSize converts the stored size preference into five sp
 * sizes, in the same tiers as the other category-showing detailed formats.
 */
package com.valriza.newscreator.activities.detailednews

import android.os.Bundle
import com.valriza.newscreator.activities.DetailedNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityDetailedNewsFormat3Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView

class DetailedNewsFormat3Activity :
    DetailedNewsBaseActivity<ActivityDetailedNewsFormat3Binding>() {
    /**
     * Per-view sizes in sp, held between calls and still 0f before any branch has matched.
     */
    private var categoryFontSize = 0f
    private var titleFontSize = 0f
    private var descriptionFontSize = 0f
    private var authorFontSize = 0f
    private var publicationDateFontSize = 0f

    override fun getViewBinding(): ActivityDetailedNewsFormat3Binding =
        ActivityDetailedNewsFormat3Binding.inflate(layoutInflater)

    override fun getImageView(): TouchImageView =
        binding.ivImage

    override fun onOptionsMenuClickListener() {
        // On "Save Image" menu option clicked
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                // Hands over the scroll view, while the image itself already reaches the base
                // class via getImageView.
                saveAndShowInterstitialAd(
                    this@DetailedNewsFormat3Activity, binding.svScrollView
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs first, and only then is the date text written.
        super.onCreate(savedInstanceState)
        // Display the date on the design
        binding.tvPublicationDate.text = Utils.getPublicationDateSample()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The "imagePath" key has to match whatever reads this bundle back.
        outState.putString("imagePath", imagePath) // Save image path
        super.onSaveInstanceState(outState) // Call the parent class's onSaveInstanceState method
    }

    override fun onAppliedTextFontSize() {

        // Missing preference means FONT_SIZE_DEFAULT, and an unknown value keeps the earlier
        // sizes. Title is always description plus 6, and description, author and date are always
        // equal. FONT_SIZE_VERY_SMALL, for instance, gives category 14, title 18 and 12 for the
        // rest.
        when (SharedPreferencesUtils.getIntValuePrefs(
            Constants.PREF_DETAILED_NEWS_FONT_SIZE,
            Constants.FONT_SIZE_DEFAULT
        )) {
            Constants.FONT_SIZE_DEFAULT -> {
                categoryFontSize = 18f
                titleFontSize = 22f
                descriptionFontSize = 16f
                authorFontSize = 16f
                publicationDateFontSize = 16f
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                categoryFontSize = 14f
                titleFontSize = 18f
                descriptionFontSize = 12f
                authorFontSize = 12f
                publicationDateFontSize = 12f
            }
            Constants.FONT_SIZE_SMALL -> {
                categoryFontSize = 16f
                titleFontSize = 20f
                descriptionFontSize = 14f
                authorFontSize = 14f
                publicationDateFontSize = 14f
            }
            Constants.FONT_SIZE_MEDIUM -> {
                categoryFontSize = 19f
                titleFontSize = 23f
                descriptionFontSize = 17f
                authorFontSize = 17f
                publicationDateFontSize = 17f
            }
            Constants.FONT_SIZE_BIG -> {
                categoryFontSize = 21f
                titleFontSize = 24f
                descriptionFontSize = 18f
                authorFontSize = 18f
                publicationDateFontSize = 18f
            }
        }
        // Applied in sp. Each line sets a separate view, so reordering them changes nothing.
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
        binding.tvCategory.textSize = categoryFontSize
        binding.tvAuthor.textSize = authorFontSize
        binding.tvPublicationDate.textSize = publicationDateFontSize
    }
}
