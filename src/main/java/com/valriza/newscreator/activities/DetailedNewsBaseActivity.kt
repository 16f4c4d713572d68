/*
 * Provides the shared behaviour of news-detail screens whose layout comes from a subclass-supplied
 * view binding. onCreate sets the content view and then calls the subclass hooks for the image
 * view, menu listener and font size, in that order. Tapping the image opens a content picker, and
 * the picked URI goes to a crop launcher. The cropped URI becomes imagePath, which is shown,
 * restored from saved state and shown again after image settings change. Edited text is rendered
 * as markdown, and saving turns the scroll view into a bitmap, after an interstitial ad when one
 * has loaded.
 */
package com.valriza.newscreator.activities

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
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
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.utils.Utils
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.Picasso

import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin

abstract class DetailedNewsBaseActivity<VB : ViewBinding> : AppCompatActivity(),
    TextEditionDialogFragment.DialogListener {
    /**
     * Set through setOptionsMenuClickListener; while it is null, the save-image menu item does
     * nothing beyond returning true.
     */
    private var optionsMenuClickListener: OptionsMenuClickListener? = null
    /**
     * URI string of the last successful crop; null means no image is chosen, so onCreate shows the
     * add-image placeholder.
     */
    open var imagePath: String? = null
    lateinit var binding: VB
    /**
     * Assigned in onCreate from getImageView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var touchImageView: TouchImageView
    /**
     * Holds a loaded ad until it is shown; it is reset to null on dismissal or show failure, so
     * each loaded ad is shown at most once.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Both launchers are registered as property initializers, so they exist before the activity
     * starts; the lambda reads cropImage only after construction. A cancelled pick yields a null
     * uri and is ignored.
     */
    private val getSelectedImageResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                cropImage.launch(CropImageContractOptions(uri, CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    outputCompressFormat = Bitmap.CompressFormat.PNG
                )))
            }
        }

    abstract fun getViewBinding(): VB
    abstract fun getImageView(): TouchImageView
    abstract fun onAppliedTextFontSize()
    abstract fun onOptionsMenuClickListener()

    /**
     * Only a successful crop with a non-null URI replaces imagePath; a cancelled or failed crop
     * keeps the image already shown.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.uriContent?.run {
                imagePath = toString()
                Utils.showSelectedImage(touchImageView, imagePath)
            }
        }
    }

    open fun setOptionsMenuClickListener(optionsMenuClickListener: OptionsMenuClickListener) {
        this.optionsMenuClickListener = optionsMenuClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView reads binding.root.
        binding = getViewBinding()
        touchImageView = getImageView()

        setContentView(binding.root)

        touchImageView.setOnClickListener {
            getSelectedImageResult.launch("image/*")
        }

        touchImageView.maxZoom = 5f

        // After recreation, the image is reloaded from the string stored under the key imagePath,
        // when that string is present.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath")
            imagePath?.run { Utils.showSelectedImage(touchImageView, this) }
        }

        if (imagePath == null) {
            Picasso.get().load(R.drawable.add_image_icon).placeholder(R.drawable.loading_image)
                .centerInside().fit().into(touchImageView)
        }

        // These hooks run after setContentView, so the views they work on are already attached.
        onOptionsMenuClickListener()
        onAppliedTextFontSize()

        // The ad loads asynchronously; until onAdLoaded runs, interstitialAd stays null and saving
        // skips the ad.
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            resources.getString(R.string.admob_interstitial_unit_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_options, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button closes the screen with the same left transition as the back button.
            android.R.id.home -> {
                finish()
                Utils.loadActivityTransitionAnimationFromLeft(this)
                true
            }
            R.id.menu_font_size -> {
                dialogFontSize()
                true
            }
            R.id.menu_image_settings -> {
                dialogImageSettings()
                true
            }
            R.id.menu_save_image -> {
                optionsMenuClickListener?.onSaveImage()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.loadActivityTransitionAnimationFromLeft(this)
    }

    /**
     * The hint holds the raw markdown from the last edit; when the hint is null, the displayed
     * text is used. For example, after editing to **Title** the view shows a bold Title, but
     * reopening the editor shows **Title**.
     */
    open fun textToEditOnClick(view: View) {
        val viewId = view.id
        val tv = findViewById<TextView>(viewId)
        val text = tv.hint ?: tv.text

        // The view id travels with the dialog and comes back in onOriginalTextNewsChanged, so the
        // right TextView is updated.
        TextEditionDialogFragment.newInstance(true, text.toString(), viewId).apply {
            show(supportFragmentManager, tag)
        }
    }

    override fun onOriginalTextNewsChanged(textViewId: Int, newText: String) {
        val view = findViewById<TextView>(textViewId)
        // A new Markwon instance with strikethrough support is built on every edit.
        val markwon: Markwon = Markwon.builder(this).usePlugin(StrikethroughPlugin.create()).build()
        val spanned: Spanned = markwon.toMarkdown(newText)
        view.text = spanned
        // Keeping the source in the hint lets the next edit start from markdown rather than from
        // rendered text.
        view.hint = newText
    }

    private fun dialogImageSettings() {
        ImageSettingsDialogFragment.newInstance().apply {
            setDialogListener(object : ImageSettingsDialogFragment.DialogListener {
                override fun onAppliedImageSettings() {
                    // The current image is shown again so that new settings take effect; when no
                    // image is chosen, nothing happens.
                    imagePath?.run {
                        Utils.showSelectedImage(
                            touchImageView,
                            this
                        )
                    }
                }
            })
            show(supportFragmentManager, tag)
        }
    }

    private fun dialogFontSize() {
        FontSizeDialogFragment.newInstance(0).apply {
            setDialogListener(object : FontSizeDialogFragment.DialogListener {
                override fun onAppliedFontSize() {
                    // The qualified this calls the activity's subclass hook, which reapplies text
                    // sizes.
                    this@DetailedNewsBaseActivity.onAppliedTextFontSize()
                }
            })
            show(supportFragmentManager, tag)
        }
    }

    open fun saveAndShowInterstitialAd(activity: Activity, svScrollView: ScrollView) {
        // With an ad ready, the image is saved only after the ad is dismissed or fails to show;
        // without one, it is saved at once.
        if (interstitialAd != null) {
            interstitialAd?.show(this)
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    // The capture happens after the ad closes, so the bitmap reflects the scroll
                    // view content as it is then.
                    val newsImage: Bitmap = Utils.loadBitmapFromScrollView(svScrollView)
                    Utils.saveImage(this@DetailedNewsBaseActivity, newsImage)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    val newsImage: Bitmap = Utils.loadBitmapFromScrollView(svScrollView)
                    Utils.saveImage(this@DetailedNewsBaseActivity, newsImage)
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
        } else {
            val newsImage: Bitmap = Utils.loadBitmapFromScrollView(svScrollView)
            Utils.saveImage(this, newsImage)
        }
    }
}
