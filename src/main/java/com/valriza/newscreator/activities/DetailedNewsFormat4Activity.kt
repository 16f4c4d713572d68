/*
 * Shows an editable news layout whose picture the user chooses from device content and whose
 * title, description, author and date text views are sized from a stored preference. The options
 * menu opens the font-size and image-settings dialogs from the base class, saves the scroll view,
 * or closes the screen with a left-side transition. onCreate first loads a default picture and
 * then, after recreation, replaces it with the image path kept in the saved state. Text edits
 * reported by the edit dialog are passed to the base class together with all four text views.
 */
package com.valriza.newscreator.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityDetailedNewsFormat4Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements the dialog listener so that text-edit callbacks from TextEditionDialogFragment arrive
 * at this activity.
 */
class DetailedNewsFormat4Activity : DetailedNewsBaseActivity(), TextEditionDialogFragment.DialogListener {

    private lateinit var binding: ActivityDetailedNewsFormat4Binding
    /**
     * Holds the content URI string of the chosen picture; it is null until the user picks one, and
     * it is carried across recreation through the "imagePath" key.
     */
    private var imagePath: String? = null
    /**
     * These sizes start at 0f and are set by setTextFontSize before the views use them.
     */
    private var titleFontSize: Float = 0.0f
    private var descriptionFontSize: Float = 0.0f
    private var authorFontSize: Float = 0.0f
    private var publicationDateFontSize: Float = 0.0f

    // shows the image picked by the user in the image view
    private val getSelectedImageResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent returns null when the picker is cancelled, so a cancel leaves the current
            // picture and path unchanged.
            it?.let {
                imagePath = it.toString()
                Utils.showSelectedImage(this, binding.ivImage, imagePath)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedNewsFormat4Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivImage.setOnClickListener { getSelectedImageResult.launch("image/*") }

        binding.ivImage.maxZoom = 5f
        binding.tvPublicationDate.text = getPublicationDateSample()

        // load the default picture into the ivImage ImageView
        val creator: RequestCreator = Picasso.get().load(R.drawable.add_image_icon)
            .placeholder(R.drawable.loading_image)
            .centerInside()
            .fit()
        // Picasso shows loading_image until add_image_icon is ready, and fit needs the view's
        // measured size.
        creator.into(binding.ivImage)

        // This runs after the default load, so a restored picture replaces the placeholder icon.
        if (savedInstanceState != null) {
            // restore the image path that the user has selected
            imagePath = savedInstanceState.getString("imagePath")
            if (imagePath != null)
                Utils.showSelectedImage(this, binding.ivImage, imagePath)
        }

        // set the text font size of the news article
        setTextFontSize()
    }

    // save data on the rotation state
    override fun onSaveInstanceState(outState: Bundle) {
        // This key must match the one read in onCreate, or the chosen picture is lost on rotation.
        outState.putString("imagePath", imagePath)

        super.onSaveInstanceState(outState)
    }

    // inflate the news options menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_options, menu)

        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_font_size -> {
                dialogFontSize()
                return true
            }
            R.id.menu_image_settings -> {
                dialogImageSettings(this, binding.ivImage, imagePath)
            }
            R.id.menu_save_image -> {
                saveAndShowInterstitialAd(this, binding.svScrollView)
                return true
            }
            // The up button finishes the screen and then applies the left-side exit animation.
            android.R.id.home -> {
                finish()
                Utils.loadActivityTransitionAnimationFromLeft(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // applies the text change to all the text views of the news article
    override fun onOriginalTextNewsChanged(
        originalText: String?,
        newText: String?,
        vararg textViews: TextView
    ) {
        // Whatever views the caller passes are replaced by this layout's four views, so a change
        // applies to the title, description, author and date together.
        val tvArray: Array<TextView> = arrayOf(
            binding.tvTitle,
            binding.tvDescription,
            binding.tvAuthor,
            binding.tvPublicationDate
        )
        super.onOriginalTextNewsChanged(originalText, newText, *tvArray)
    }

    /**
     * This method is for setting the text font size
     */
    override fun setTextFontSize() {
        // Get the users settings from the shared preferences for the text font size, then adjust the values
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_DETAILED_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            // In every preset the title is 6 larger than the other three, for example preference 1
            // gives 18 for the title and 12 for the rest.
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
        // The TextView textSize setter reads these values as sp.
        binding.tvTitle.textSize = titleFontSize
        binding.tvDescription.textSize = descriptionFontSize
        binding.tvAuthor.textSize = authorFontSize
        binding.tvPublicationDate.textSize = publicationDateFontSize
    }

    /**
     * This method is just for visual purposes only, showing the current date as a sample publication date
     */
    private fun getPublicationDateSample(): String {
        val date = Date()
        // The pattern gives a two-digit day, a two-digit month and a four-digit year separated by
        // slashes.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        return formatter.format(date.time)
    }

}
