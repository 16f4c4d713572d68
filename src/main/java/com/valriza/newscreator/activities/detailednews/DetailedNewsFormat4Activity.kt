/*
 * Renders a detailed-news layout in a scroll view, with title, description, author and publication
 * date over a zoomable image; it has no category sizing. The base activity gets the binding and
 * the image through the getters and the scroll view from the save action. onCreate writes the date
 * from the Utils helper. onAppliedTextFontSize maps the stored preference to four sp sizes.
 */
package com.valriza.newscreator.activities.detailednews

import android.os.Bundle
import com.valriza.newscreator.activities.DetailedNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityDetailedNewsFormat4Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView

class DetailedNewsFormat4Activity :
    DetailedNewsBaseActivity<ActivityDetailedNewsFormat4Binding>() {
    /**
     * There is no category field here, unlike the other detailed formats. These four sizes are in
     * sp and are 0f until a branch matches.
     */
    private var titleFontSize = 0f
    private var descriptionFontSize = 0f
    private var authorFontSize = 0f
    private var publicationDateFontSize = 0f

    override fun getViewBinding(): ActivityDetailedNewsFormat4Binding =
        ActivityDetailedNewsFormat4Binding.inflate(layoutInflater)

    override fun getImageView(): TouchImageView =
        binding.ivImage

    override fun onOptionsMenuClickListener() {
        // On "Save Image" menu option clicked
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                // The scroll view is passed rather than the image, which the base class already
                // has from getImageView.
                saveAndShowInterstitialAd(
                    this@DetailedNewsFormat4Activity, binding.svScrollView
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The date is filled in only after the base onCreate has finished.
        super.onCreate(savedInstanceState)
        // Display the date on the design
        binding.tvPublicationDate.text = Utils.getPublicationDateSample()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under "imagePath", the same key the restoring code must read.
        outState.putString("imagePath", imagePath) // Save image path
        super.onSaveInstanceState(outState) // Call the parent class's onSaveInstanceState method
    }

    override fun onAppliedTextFontSize() {

        // Uses FONT_SIZE_DEFAULT when nothing is stored. A value matching no branch leaves the
        // sizes untouched. The tiers match the other detailed formats minus the category:
        // FONT_SIZE_BIG gives title 24 and 18 for description, author and date.
        when (SharedPreferencesUtils.getIntValuePrefs(
            Constants.PREF_DETAILED_NEWS_FONT_SIZE,
            Constants.FONT_SIZE_DEFAULT
        )) {
            Constants.FONT_SIZE_DEFAULT -> {
                titleFontSize = 22f
                descriptionFontSize = 16f
                authorFontSize = 16f
                publicationDateFontSize = 16f
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                titleFontSize = 18f
                descriptionFontSize = 12f
                authorFontSize = 12f
                publicationDateFontSize = 12f
            }
            Constants.FONT_SIZE_SMALL -> {
                titleFontSize = 20f
                descriptionFontSize = 14f
                authorFontSize = 14f
                publicationDateFontSize = 14f
            }
            Constants.FONT_SIZE_MEDIUM -> {
                titleFontSize = 23f
                descriptionFontSize = 17f
                authorFontSize = 17f
                publicationDateFontSize = 17f
            }
            Constants.FONT_SIZE_BIG -> {
                titleFontSize = 24f
                descriptionFontSize = 18f
                authorFontSize = 18f
                publicationDateFontSize = 18f
            }
        }
        // Only four views are resized here; no category view is touched. Values are in sp.
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
        binding.tvAuthor.textSize = authorFontSize
        binding.tvPublicationDate.textSize = publicationDateFontSize
    }
}
