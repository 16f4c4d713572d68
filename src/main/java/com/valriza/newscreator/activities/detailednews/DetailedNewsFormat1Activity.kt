/*
 * Renders a detailed-news layout inside a scroll view, with category, title, description, author
 * and publication date around a zoomable image. The base activity drives the lifecycle through the
 * overridden getters and hooks. getViewBinding supplies the layout, getImageView supplies the
 * image, and the save action passes the scroll view. onCreate fills the date line from a local
 * helper. onAppliedTextFontSize turns the stored size preference into five sp sizes.
 */
package com.valriza.newscreator.activities.detailednews

import android.os.Bundle
import com.valriza.newscreator.R
import com.valriza.newscreator.activities.DetailedNewsBaseActivity
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.databinding.ActivityDetailedNewsFormat1Binding
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.ortiz.touchview.TouchImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DetailedNewsFormat1Activity :
    DetailedNewsBaseActivity<ActivityDetailedNewsFormat1Binding>() {
    /**
     * Per-view sizes in sp. They only hold a real value after a preference branch has matched.
     */
    private var categoryFontSize = 0f
    private var titleFontSize = 0f
    private var descriptionFontSize = 0f
    private var authorFontSize = 0f
    private var publicationDateFontSize = 0f

    override fun getViewBinding(): ActivityDetailedNewsFormat1Binding =
        ActivityDetailedNewsFormat1Binding.inflate(layoutInflater)

    override fun getImageView(): TouchImageView =
        binding.ivImage

    override fun onOptionsMenuClickListener() {
        // On "Save Image" menu option clicked
        setOptionsMenuClickListener(object : OptionsMenuClickListener {
            override fun onSaveImage() {
                // Passes the scroll view, not the image view, which the base class already gets
                // from getImageView.
                saveAndShowInterstitialAd(
                    this@DetailedNewsFormat1Activity, binding.svScrollView
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The date text is written only after the base onCreate has run.
        super.onCreate(savedInstanceState)
        // Display the date on the design
        binding.tvPublicationDate.text = getPublicationDateSample()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key has to match the one used wherever this bundle is read back.
        outState.putString("imagePath", imagePath) // Save image path
        super.onSaveInstanceState(outState) // Call the parent class's onSaveInstanceState method
    }

    override fun onAppliedTextFontSize() {

        // Falls back to FONT_SIZE_DEFAULT when nothing is stored. An unmatched value keeps the
        // previous sizes. In every tier, description, author and date share one size and the title
        // is that size plus 6. The category is that size plus 2, except FONT_SIZE_BIG, where it is
        // 21 against 18.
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
        // Each assignment targets a different view, so their order has no effect. All values are
        // in sp.
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
        binding.tvCategory.textSize = categoryFontSize
        binding.tvAuthor.textSize = authorFontSize
        binding.tvPublicationDate.textSize = publicationDateFontSize
    }

    /**
     * Builds the date line from the current device time, using a 24-hour clock and a fixed
     * day/month/year order. 'h' is a pattern letter in SimpleDateFormat, so the pattern uses '@'
     * as the separator and replaces it afterwards: at 14:07 the pattern gives "14@07", which
     * becomes "14h07". Digits never produce '@', so only that separator is replaced. The text
     * after the bullet is a fixed string resource and is not derived from the time.
     */
    private fun getPublicationDateSample(): String {
        // get the current date
        val now = Calendar.getInstance()
        // format the current date
        val nowFormatted =
            SimpleDateFormat("dd/MM/yyyy HH@mm", Locale.getDefault()).format(now.time)
        // return the date.
        return nowFormatted.replace("@", "h") +
                " • " + resources.getString(R.string.detailed_news_updated_1h_ago)
    }
}
