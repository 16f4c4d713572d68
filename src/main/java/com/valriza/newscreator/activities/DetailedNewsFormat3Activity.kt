/*
 * Shows a news layout whose image the user picks with the system content picker, and whose text
 * sizes follow a stored preference. The picked image's URI string lives in imagePath. It is set by
 * the picker callback, saved in onSaveInstanceState and restored in onCreate, so recreation keeps
 * the image. onCreate must inflate the binding before touching any view, and it applies font sizes
 * at the end. Menu actions and text edits go to DetailedNewsBaseActivity along with this layout's
 * views.
 */
package com.valriza.newscreator.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityDetailedNewsFormat3Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date

class DetailedNewsFormat3Activity : DetailedNewsBaseActivity(), TextEditionDialogFragment.DialogListener {

    private lateinit var binding: ActivityDetailedNewsFormat3Binding
    /**
     * URI string of the chosen image, or null until one is picked; also handed to
     * dialogImageSettings.
     */
    private  var imagePath: String? = null
    private var categoryFontSize: Float = 0F
    private var titleFontSize: Float = 0F
    private var descriptionFontSize: Float = 0F
    private var authorFontSize: Float = 0F
    private var publicationDateFontSize: Float = 0F
    /**
     * Created as a property initializer so the launcher is registered before the activity starts,
     * as AndroidX requires. A cancelled pick yields a null Uri, and the let ignores it, leaving
     * any earlier image in place.
     */
    private val getSelectedImageResult = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            imagePath = it.toString()
            Utils.showSelectedImage(this, binding.ivImage, imagePath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedNewsFormat3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivImage.setOnClickListener {
            getSelectedImageResult.launch("image/*")
        }
        binding.ivImage.setMaxZoom(5f)
        // Today's date fills the date field as a sample until the user edits it.
        binding.tvPublicationDate.text = getPublicationDateSample()
        // Shows the add-image icon as the initial prompt in the image view.
        Picasso.get().load(R.drawable.add_image_icon)
            .placeholder(R.drawable.loading_image)
            .centerInside()
            .fit()
            .into(binding.ivImage)
        // The bundle exists only on recreation; a null stored path means nothing was picked, so
        // the icon stays.
        savedInstanceState?.let {
            imagePath = it.getString("imagePath")
            imagePath?.let {
                Utils.showSelectedImage(this, binding.ivImage, imagePath)
            }
        }
        setTextFontSize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The "imagePath" key must match the one onCreate reads.
        outState.putString("imagePath", imagePath)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_options, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                Utils.loadActivityTransitionAnimationFromLeft(this)
                return true
            }
            R.id.menu_font_size -> {
                dialogFontSize()
                return true
            }
            R.id.menu_image_settings -> dialogImageSettings(this, binding.ivImage, imagePath)
            R.id.menu_save_image -> {
                saveAndShowInterstitialAd(this, binding.svScrollView)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Discards the passed textViews and supplies this layout's five text views, so the base class
     * edits the fields shown on this screen.
     */
    override fun onOriginalTextNewsChanged(
        originalText: String?,
        newText: String?,
        vararg textViews: TextView
    ) {
        val textViewList = listOf<TextView>(binding.tvTitle, binding.tvDescription, binding.tvCategory,
            binding.tvAuthor, binding.tvPublicationDate)
        super.onOriginalTextNewsChanged(originalText, newText, *textViewList.toTypedArray())
    }

    /**
     * Translates the stored index 0 to 4 into sizes. For example, index 1 gives title 18, category
     * 14 and the rest 12. The default 0 gives 22/18/16. A value outside 0 to 4 hits no branch and
     * leaves the fields unchanged.
     */
    override fun setTextFontSize() {
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_DETAILED_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                titleFontSize = 22F
                descriptionFontSize = 16F
                categoryFontSize = 18F
                authorFontSize = 16F
                publicationDateFontSize = 16F
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                titleFontSize = 18F
                descriptionFontSize = 12F
                categoryFontSize = 14F
                authorFontSize = 12F
                publicationDateFontSize = 12F
            }
            Constants.FONT_SIZE_SMALL -> {
                titleFontSize = 20F
                descriptionFontSize = 14F
                categoryFontSize = 16F
                authorFontSize = 14F
                publicationDateFontSize = 14F
            }
            Constants.FONT_SIZE_MEDIUM -> {
                titleFontSize = 23F
                descriptionFontSize = 17F
                categoryFontSize = 19F
                authorFontSize = 17F
                publicationDateFontSize = 17F
            }
            Constants.FONT_SIZE_BIG -> {
                titleFontSize = 24F
                descriptionFontSize = 18F
                categoryFontSize = 21F
                authorFontSize = 18F
                publicationDateFontSize = 18F
            }
        }
        // Assigning textSize sets the size in sp units.
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
        binding.tvCategory.textSize = categoryFontSize
        binding.tvAuthor.textSize = authorFontSize
        binding.tvPublicationDate.textSize = publicationDateFontSize
    }

    /**
     * Returns the current date as zero-padded day/month and a four-digit year, formatted in the
     * default locale.
     */
    private fun getPublicationDateSample(): String {
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        return simpleDateFormat.format(date.time)
    }
}
