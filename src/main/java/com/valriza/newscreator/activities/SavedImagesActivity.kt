/*
 * Shows the saved images in a three-column grid and switches between a loading spinner, the grid
 * and an empty-list panel as the view model publishes its list and its view state. Tapping an
 * image shows a preloaded full-screen interstitial if one is ready, then opens the image viewer at
 * that image's index. When the viewer returns RESULT_OK the view model is asked to reload, and the
 * list observer redraws the grid and title. A banner ad is loaded beside the grid, and its pause,
 * resume and destroy calls follow the activity's own lifecycle.
 */
package com.valriza.newscreator.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valriza.newscreator.R
import com.valriza.newscreator.adapters.SavedImagesListAdapter
import com.valriza.newscreator.databinding.ActivitySavedImagesBinding
import com.valriza.newscreator.models.SavedImage
import com.valriza.newscreator.utils.Utils
import com.valriza.newscreator.utils.ViewState
import com.valriza.newscreator.viewmodels.SavedImagesViewModel

class SavedImagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySavedImagesBinding
    private val savedImagesViewModel: SavedImagesViewModel by viewModels()
    private var savedImageList: List<SavedImage> = emptyList()
    /**
     * Stays null until the asynchronous load succeeds, and is cleared once the ad is dismissed or
     * fails to show. An ad therefore serves one tap, and later taps open the viewer directly
     * because nothing here loads another.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Cancelled or other result codes leave the current list on
     * screen.
     */
    private val startActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reload the saved images list
                savedImagesViewModel.getSavedImages()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedImagesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val savedImageListLiveData = savedImagesViewModel.savedImageList
        // Each non-null emission rebuilds the adapter and retitles the bar. For example, three
        // images give a title of the button label followed by " (3)".
        savedImageListLiveData.observe(this) { imageList ->
            if (imageList != null) {
                savedImageList = imageList
                initializeRecyclerView(imageList)
                supportActionBar?.title =
                    resources.getString(R.string.button_saved_images) + " (" + imageList.size + ")"
                if (imageList.isNotEmpty()) {
                    updateViewVisibility(ViewState.SUCCESS)
                } else {
                    updateViewVisibility(ViewState.EMPTY_LIST)
                }
            }
        }
        // A separate stream from the list, so whichever observer fires last decides which views
        // are visible.
        savedImagesViewModel.resultViewState.observe(this) { viewState ->
            if (viewState != null) {
                updateViewVisibility(viewState)
            }
        }

        // Load interstitial Ad
        val adRequest = AdRequest.Builder().build()
        // Loads in the background; if loading fails, interstitialAd stays null and image taps go
        // straight to the viewer.
        InterstitialAd.load(
            this,
            resources.getString(R.string.admob_interstitial_unit_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loadedInterstitialAd: InterstitialAd) {
                    interstitialAd = loadedInterstitialAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // If Ad failed to load
                }
            })

        initializeAdMob()
    }

    private fun initializeRecyclerView(imageList: List<SavedImage>) {
        // Three columns per row, so seven images lay out as rows of 3, 3 and 1.
        val layoutManager = GridLayoutManager(this, 3)
        val adapter = SavedImagesListAdapter(
            imageList
        )
        { image: SavedImage ->
            showInterstitialAdAndViewImage(imageList, image)
        }
        binding.rvImageList.adapter = adapter
        binding.rvImageList.layoutManager = layoutManager
    }

    private fun showInterstitialAdAndViewImage(imageList: List<SavedImage>, image: SavedImage) {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            // Both the dismissal path and the show-failure path clear the reference and continue
            // to viewImage, so the tapped image still opens after the ad.
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    viewImage(imageList, image)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    viewImage(imageList, image)
                }

                override fun onAdShowedFullScreenContent() {
                    // Ad showed
                }
            }
        } else {
            // No Ad loaded
            viewImage(imageList, image)
        }
    }

    private fun viewImage(imageList: List<SavedImage>, image: SavedImage) {
        val intent = Intent(
            this,
            ImageViewerActivity::class.java
        )
        // indexOf relies on equality and returns the first match: a tap on the third item sends 2,
        // and an item not in the list sends -1.
        intent.putExtra(ImageViewerActivity.INTENT_KEY_IMAGE_LIST_POSITION, imageList.indexOf(image))
        intent.putExtra(ImageViewerActivity.INTENT_KEY_IS_RECENTLY_SAVED_IMAGE, false)
        // Launching through the registered launcher is what lets the result callback above reload
        // the list.
        startActivityForResult.launch(intent)
        Utils.loadActivityTransitionAnimationSlideUp(this)
    }

    /**
     * ERROR reuses the empty-list panel, and any other state leaves visibility exactly as it was.
     */
    private fun updateViewVisibility(viewState: ViewState) {
        when (viewState) {
            ViewState.LOADING -> {
                binding.pbLoading.visibility = View.VISIBLE
                binding.rvImageList.visibility = View.GONE
                binding.llEmptyImageList.visibility = View.GONE
            }

            ViewState.SUCCESS -> {
                binding.pbLoading.visibility = View.GONE
                binding.rvImageList.visibility = View.VISIBLE
                binding.llEmptyImageList.visibility = View.GONE
            }

            ViewState.EMPTY_LIST, ViewState.ERROR -> {
                binding.pbLoading.visibility = View.GONE
                binding.rvImageList.visibility = View.GONE
                binding.llEmptyImageList.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * The banner request is sent right after initialize without waiting for its empty completion
     * callback.
     */
    private fun initializeAdMob() {
        // Initialize AdMob
        MobileAds.initialize(this) { }

        // Load AdMob banner
        val adRequest = AdRequest.Builder().build()
        binding.adAdView.loadAd(adRequest)
        adViewListener()
    }

    /**
     * The banner becomes visible only after a successful load and is hidden on failure, so a
     * failed ad takes no space.
     */
    private fun adViewListener() {
        binding.adAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.adAdView.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                binding.adAdView.visibility = View.GONE
            }
        }
    }

    /**
     * The AdView is paused, resumed and destroyed together with the activity, as the Google Mobile
     * Ads SDK expects.
     */
    override fun onPause() {
        super.onPause()
        binding.adAdView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.adAdView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.adAdView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes the activity with the same left transition used for back, and
        // the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
            Utils.loadActivityTransitionAnimationFromLeft(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Runs after the default back handling so that the left transition replaces the default
        // exit animation.
        super.onBackPressed()
        Utils.loadActivityTransitionAnimationFromLeft(this)
    }
}
