/*
 * Lets the user build a breaking-news style screen with a zoomable picture and editable captions,
 * then save that screen as an image, optionally after a full-screen ad. Subclasses supply the view
 * binding and image view and react to font-size changes. Tapping the image runs a picker and then
 * a cropper, and the cropped URI string becomes imagePath, which is restored from saved state and
 * redrawn after image-settings changes. Menu items route to dialogs or to a listener, and caption
 * edits come back through the text-edition dialog callback.
 */
package com.valriza.newscreator.activities

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valriza.newscreator.R
import com.valriza.newscreator.activities.interfaces.OptionsMenuClickListener
import com.valriza.newscreator.dialogs.FontSizeDialogFragment
import com.valriza.newscreator.dialogs.ImageSettingsDialogFragment
import com.valriza.newscreator.dialogs.SimpleDialogFragment
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * Abstract base for news screens, generic over the concrete binding type; subclasses must
 * implement the four abstract hooks, which onCreate calls in a fixed order.
 */
abstract class BreakingNewsBaseActivity<VB : ViewBinding> : AppCompatActivity(), TextEditionDialogFragment.DialogListener {
    lateinit var binding: VB
    lateinit var touchImageView: TouchImageView
    /**
     * String form of the cropped image URI; null until a crop succeeds or a saved value is
     * restored, and while null the add-image placeholder is shown.
     */
    open var imagePath: String? = null

    /**
     * Receives the save-image menu action; if never set, that menu item does nothing.
     */
    private var optionsMenuClickListener: OptionsMenuClickListener? = null
    /**
     * Holds a loaded interstitial until it is shown once; it stays null if loading fails.
     */
    private var interstitialAd: InterstitialAd? = null

    open fun setOptionsMenuClickListener(optionsMenuClickListener: OptionsMenuClickListener) {
        this.optionsMenuClickListener = optionsMenuClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before getImageView is called, so implementations can reach
        // their views through it, and before setContentView, which needs its root.
        binding = getViewBinding()
        touchImageView = getImageView()
        setContentView(binding.root)

        // A tap opens the content picker for any image type; the chosen URI then goes to the
        // cropper.
        touchImageView.setOnClickListener {
            getSelectedImageResult.launch("image/*")
        }
        touchImageView.maxZoom = 5f

        if (savedInstanceState != null) {
            // Reads the "imagePath" key from the saved bundle; if it is absent, the path stays
            // null and the placeholder below is loaded.
            imagePath = savedInstanceState.getString("imagePath")
            imagePath?.let {
                Utils.showSelectedImage(touchImageView, it)
            }
        }

        if (imagePath == null) {
            Picasso.get()
                .load(R.drawable.add_image_icon)
                .placeholder(R.drawable.loading_image)
                .centerInside()
                .fit()
                .into(touchImageView)
        }

        // Only one ad is requested per onCreate; if it fails to load, saving later skips the ad
        // and writes the image at once.
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, resources.getString(R.string.admob_interstitial_unit_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@BreakingNewsBaseActivity.interstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        })

        // The subclass hooks run last, once the binding, image view and listeners are ready.
        onOptionsMenuClickListener()
        onAppliedTextFontSize()
    }

    abstract fun getViewBinding(): VB
    abstract fun getImageView(): TouchImageView
    abstract fun onOptionsMenuClickListener()
    abstract fun onAppliedTextFontSize()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_options, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button closes the screen using the same left transition as the back button.
            android.R.id.home -> {
                finish()
                Utils.loadActivityTransitionAnimationFromLeft(this)
                return true
            }

            R.id.menu_save_image -> {
                optionsMenuClickListener?.onSaveImage()
                return true
            }

            R.id.menu_font_size -> {
                dialogFontSize()
                return true
            }

            R.id.menu_image_settings -> {
                dialogImageSettings()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.loadActivityTransitionAnimationFromLeft(this)
    }

    /**
     * Reads the current text of the clicked view by its id and passes that id to the dialog, so
     * the edited text can come back to the same TextView through onOriginalTextNewsChanged.
     */
    open fun textToEditOnClick(view: View) {
        val viewId = view.id
        val textContent = findViewById<TextView>(viewId).text.toString()

        val fragment = TextEditionDialogFragment.newInstance(false, textContent, viewId)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    override fun onOriginalTextNewsChanged(textViewId: Int, newText: String) {
        val textView = findViewById<TextView>(textViewId)
        // Edited text is always shown in upper case using the default locale, so "breaking"
        // becomes "BREAKING".
        textView.text = newText.uppercase(Locale.getDefault())
    }

    private fun dialogImageSettings() {
        val fragment = ImageSettingsDialogFragment.newInstance()
        fragment.setDialogListener(object : ImageSettingsDialogFragment.DialogListener {
            override fun onAppliedImageSettings() {
                // After the settings are applied, the current image is drawn again; with no image
                // chosen, nothing is redrawn.
                imagePath?.let {
                    Utils.showSelectedImage(touchImageView, it)
                }
            }
        })
        fragment.show(supportFragmentManager, fragment.tag)
    }

    private fun dialogFontSize() {
        val fragment = FontSizeDialogFragment.newInstance(1)
        fragment.setDialogListener(object : FontSizeDialogFragment.DialogListener {
            override fun onAppliedFontSize() {
                // Passes the change on to the subclass hook, which applies the new sizes to its
                // own text views.
                onAppliedTextFontSize()
            }
        })
        fragment.show(supportFragmentManager, fragment.tag)
    }

    fun dialogInformation() {
        // The dialog is shown while this preference is true, and it counts as true when it has
        // never been stored.
        val showInfo = SharedPreferencesUtils.getBooleanValuePrefs(Constants.PREF_SHOW_BREAKING_NEWS_INFO_AGAIN, true)
        if (showInfo) {
            val fragment = SimpleDialogFragment.newInstance(SimpleDialogFragment.DIALOG_BREAKING_NEWS_INFORMATION)
            fragment.isCancelable = false
            fragment.show(supportFragmentManager, fragment.tag)
        }
    }

    /**
     * With an ad ready, the image is captured only after the ad is dismissed or fails to show, so
     * the ad itself is never part of the saved bitmap; without one, the layout is captured and
     * saved at once.
     */
    open fun saveAndShowInterstitialAd(activity: Activity, rlMainLayout: RelativeLayout) {
        if (interstitialAd != null) {
            interstitialAd?.show(this)
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the reference makes the ad single-use, so the next save goes
                    // straight to the capture branch.
                    interstitialAd = null
                    // Load image and save
                    val bitmap = Utils.loadBitmapFromView(rlMainLayout)
                    Utils.saveImage(this@BreakingNewsBaseActivity, bitmap)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    val bitmap = Utils.loadBitmapFromView(rlMainLayout)
                    Utils.saveImage(this@BreakingNewsBaseActivity, bitmap)
                }

                override fun onAdShowedFullScreenContent() {}
            }
        } else {
            // Load image and save
            val bitmap = Utils.loadBitmapFromView(rlMainLayout)
            Utils.saveImage(this, bitmap)
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val getSelectedImageResult = registerForActivityResult(ActivityResultContracts.GetContent()) { result: Uri? ->
        if (result != null) {
            // Cropping shows guidelines and writes PNG output.
            val options = CropImageContractOptions(result, CropImageOptions(
                guidelines = CropImageView.Guidelines.ON,
                outputCompressFormat = Bitmap.CompressFormat.PNG
            ))
            cropImage.launch(options)
        }
    }

    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            val uriContent = result.uriContent
            // A failed crop or a null URI leaves the previous imagePath and image unchanged.
            if (uriContent != null) {
                imagePath = uriContent.toString()
                Utils.showSelectedImage(touchImageView, imagePath)
            }
        }
    }
}
