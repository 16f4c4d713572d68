/*
 * Builds a detailed news layout: the user picks a gallery image, edits texts, sizes fonts from a
 * stored preference and saves the result through the base class. onCreate inflates the view
 * binding, and every other method uses that binding, so it has to run first. The chosen image URI
 * is kept in imagePath. It survives recreation through the saved state and is passed to the base
 * class image settings dialog. Text edits reach onOriginalTextNewsChanged, which hands the base
 * class this layout's five text views.
 */
package com.valriza.newscreator.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.ActivityDetailedNewsFormat1Binding
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date

class DetailedNewsFormat1Activity : DetailedNewsBaseActivity(), TextEditionDialogFragment.DialogListener {
    private lateinit var binding: ActivityDetailedNewsFormat1Binding
    /**
     * Content URI string of the chosen gallery image. It stays null until the user picks one and
     * is written to the saved state so a recreated activity shows the same picture.
     */
    private var imagePath: String? = null
    private var categoryFontSize = 0f
    private var titleFontSize = 0f
    private var descriptionFontSize = 0f
    private var authorFontSize = 0f
    private var publicationDateFontSize = 0f

    // Получение изображения из галереи
    private val getSelectedImageResult =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) {
            // GetContent returns null when the user cancels the picker, so the previously shown
            // image stays.
            it?.let { uri ->
                imagePath = uri.toString()
                Utils.showSelectedImage(this, this.binding.ivImage, imagePath)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityDetailedNewsFormat1Binding.inflate(layoutInflater)
        this.setContentView(this.binding.root)

        // Tapping the image opens the picker, limited by MIME type to any image.
        this.binding.ivImage.setOnClickListener {
            getSelectedImageResult.launch("image/*")
        }

        this.binding.ivImage.setMaxZoom(5.0f)

        // Отображение примера на экране для показа даты публикации
        this.binding.tvPublicationDate.text = this.getPublicationDateSample()

        // Shows the add-image icon as the initial picture. A saved image from the previous
        // instance is applied after this request.
        Picasso.get()
            .load(R.drawable.add_image_icon)
            .placeholder(R.drawable.loading_image)
            .centerInside()
            .fit()
            .into(binding.ivImage)

        // Проверка наличия выбранного изображения
        savedInstanceState?.getString("imagePath")?.let {
            this.imagePath = it
            Utils.showSelectedImage(this, this.binding.ivImage, this.imagePath)
        }

        // Runs last because it writes sizes into views that exist only after the binding is
        // inflated.
        this.setTextFontSize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("imagePath", this.imagePath)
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
            R.id.menu_save_image -> {
                // Passes the scroll view, so the whole content, not only the visible part, goes to
                // the base class save action.
                this.saveAndShowInterstitialAd(this, this.binding.svScrollView)
                return true
            }
            R.id.menu_image_settings -> {
                this.dialogImageSettings(this, this.binding.ivImage, this.imagePath)
            }
            R.id.menu_font_size -> {
                this.dialogFontSize()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Внесено изменение в оригинальный текст
    override fun onOriginalTextNewsChanged(originalText: String?, newText: String?, vararg textViews: TextView) {
        // The caller's textViews are not used. This layout always supplies its own five views in
        // place of them.
        super.onOriginalTextNewsChanged(
            originalText,
            newText,
            this.binding.tvTitle,
            this.binding.tvDescription,
            this.binding.tvCategory,
            this.binding.tvAuthor,
            this.binding.tvPublicationDate
        )
    }

    override fun setTextFontSize() {
        // The stored index picks a size set. From smallest to largest the order is 1, 2, 0, 3, 4,
        // and 0 is the default (title 22, body 16). Any other value matches no branch, so the
        // fields keep their earlier values, which are 0f on the first call.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_DETAILED_NEWS_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)) {
            Constants.FONT_SIZE_DEFAULT -> {
                this.categoryFontSize = 18f
                this.titleFontSize = 22f
                this.descriptionFontSize = 16f
                this.authorFontSize = 16f
                this.publicationDateFontSize = 16f
            }
            Constants.FONT_SIZE_VERY_SMALL -> {
                this.categoryFontSize = 14f
                this.titleFontSize = 18f
                this.descriptionFontSize = 12f
                this.authorFontSize = 12f
                this.publicationDateFontSize = 12f
            }
            Constants.FONT_SIZE_SMALL -> {
                this.categoryFontSize = 16f
                this.titleFontSize = 20f
                this.descriptionFontSize = 14f
                this.authorFontSize = 14f
                this.publicationDateFontSize = 14f
            }
            Constants.FONT_SIZE_MEDIUM -> {
                this.categoryFontSize = 19f
                this.titleFontSize = 23f
                this.descriptionFontSize = 17f
                this.authorFontSize = 17f
                this.publicationDateFontSize = 17f
            }
            Constants.FONT_SIZE_BIG -> {
                this.categoryFontSize = 21f
                this.titleFontSize = 24f
                this.descriptionFontSize = 18f
                this.authorFontSize = 18f
                this.publicationDateFontSize = 18f
            }
        }

        // TextView.setTextSize(float) reads these numbers as scaled pixels (sp), so they follow
        // the system font scale.
        this.binding.tvTitle.textSize = this.titleFontSize
        this.binding.tvDescription.textSize = this.descriptionFontSize
        this.binding.tvCategory.textSize = this.categoryFontSize
        this.binding.tvAuthor.textSize = this.authorFontSize
        this.binding.tvPublicationDate.textSize = this.publicationDateFontSize
    }

    // Получение образца даты публикации
    private fun getPublicationDateSample(): String {
        // Uses the current moment only to show a sample date in the layout.
        val date = Date()
        val replaceText = " • " + this.resources.getString(R.string.detailed_news_updated_1h_ago)
        // The letter h is an hour field in SimpleDateFormat, so @ stands in for it while
        // formatting and is then swapped back. For example, 14@30 becomes 14h30, followed by " • "
        // and the localized 'updated' text.
        return SimpleDateFormat("dd/MM/yyyy HH@mm")
            .format(date.time).replace("@", "h") + replaceText
    }
}
