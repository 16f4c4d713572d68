/*
 * Wires the launcher screen: five buttons each open a dialog fragment or the saved-images screen,
 * a fresh start shows at most one note chosen from two stored flags, and one banner ad is loaded
 * and tied to the activity's lifecycle. The binding is set first in onCreate, and every later
 * callback here reads it.
 */
package com.valriza.newscreator.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.valriza.newscreator.databinding.ActivityMainBinding
import com.valriza.newscreator.dialogs.SimpleDialogFragment
import com.valriza.newscreator.utils.Constants
import com.valriza.newscreator.utils.SharedPreferencesUtils

/**
 * The launcher: each button opens its dialog or screen, and the first starts show the app note,
 * then the Memezim note, until their buttons clear the flags.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or lifecycle callback can touch it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btBreakingNews.setOnClickListener {
            showSimpleDialog(SimpleDialogFragment.DIALOG_SELECT_BREAKING_NEWS_FORMAT)
        }
        binding.btDetailedNews.setOnClickListener {
            showSimpleDialog(SimpleDialogFragment.DIALOG_SELECT_DETAILED_NEWS_FORMAT)
        }
        binding.btMoreApps.setOnClickListener { showSimpleDialog(SimpleDialogFragment.DIALOG_MORE_APPS) }
        binding.btVideoCreator.setOnClickListener { showSimpleDialog(SimpleDialogFragment.DIALOG_MEMEZIM_ADS) }
        binding.btSavedImages.setOnClickListener {
            startActivity(Intent(this, SavedImagesActivity::class.java))
        }

        // A recreated activity gets its open dialog back from the fragment manager.
        if (savedInstanceState == null) {
            // Both flags default to true, so on a first start only the app note shows. The second
            // note needs the first flag already false, and neither note shows once both flags are
            // false.
            if (SharedPreferencesUtils.getBooleanValuePrefs(Constants.PREF_SHOW_APP_INFO_AGAIN, true)) {
                showSimpleDialog(SimpleDialogFragment.DIALOG_APP_INFORMATION)
            } else if (SharedPreferencesUtils.getBooleanValuePrefs(Constants.PREF_SHOW_MEMEZIM_ADS_AGAIN, true)) {
                showSimpleDialog(SimpleDialogFragment.DIALOG_MEMEZIM_ADS)
            }
        }

        MobileAds.initialize(this) { }
        binding.adMainAdView.loadAd(AdRequest.Builder().build())
        // Visibility follows the last load outcome: shown on success, and GONE on failure so the
        // banner leaves no blank space.
        binding.adMainAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.adMainAdView.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                binding.adMainAdView.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a new fragment on each call from the dialog code. The null tag means nothing here
     * finds or reuses a dialog that is already open.
     */
    private fun showSimpleDialog(dialog: Int) {
        SimpleDialogFragment.newInstance(dialog).show(supportFragmentManager, null)
    }

    /**
     * The ad view is paused, resumed and destroyed in step with the activity.
     */
    override fun onPause() {
        super.onPause()
        binding.adMainAdView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.adMainAdView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.adMainAdView.destroy()
    }
}
