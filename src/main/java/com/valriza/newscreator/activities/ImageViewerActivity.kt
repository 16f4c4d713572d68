/*
 * Shows saved images in a swipeable ViewPager2 pager fed by the LiveData list in
 * SavedImagesViewModel, and lets the user share or delete the image on screen. The launching
 * intent gives a start position and a flag. On the first non-empty list the pager jumps to the
 * right page, and later lists only refresh the toolbar. The page callback keeps the current
 * position, which share, delete and the toolbar read, and that position and the loaded-once flag
 * are kept across recreation. Deleting goes from a confirmation dialog to the view model with a
 * launcher registered in onCreate, and its result reloads the list.
 */
package com.valriza.newscreator.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.valriza.newscreator.R
import com.valriza.newscreator.adapters.ImageViewerPagerAdapter
import com.valriza.newscreator.databinding.ActivityImageViewerBinding
import com.valriza.newscreator.models.SavedImage
import com.valriza.newscreator.utils.Utils
import com.valriza.newscreator.viewmodels.SavedImagesViewModel

class ImageViewerActivity : AppCompatActivity() {
    companion object {
        /**
         * Extra keys the caller sets: the start index into the image list, and whether to open at
         * the last image instead.
         */
        const val INTENT_KEY_IMAGE_LIST_POSITION = "imageListPosition"
        const val INTENT_KEY_IS_RECENTLY_SAVED_IMAGE = "isRecentlySavedImage"
    }

    private lateinit var binding: ActivityImageViewerBinding
    private val savedImagesViewModel: SavedImagesViewModel by viewModels()
    private lateinit var adapter: ImageViewerPagerAdapter
    private var savedImageList: List<SavedImage>? = null
    private var initialImagePosition: Int? = null
    private var isRecentlySavedImage: Boolean? = null
    /**
     * Index of the page on screen; null until set from the intent or by a page selection, and read
     * with !! by share, delete and the title update.
     */
    private var currentImageListPosition: Int? = null
    /**
     * False until the first non-empty list arrives; decides whether the pager is positioned or
     * only the title is refreshed.
     */
    private var imageListLoadedOnce = false
    private lateinit var deleteImageLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialImagePosition = intent?.extras?.getInt(INTENT_KEY_IMAGE_LIST_POSITION)
        // getBoolean gives false when the key is absent, but the !! throws if the intent carries
        // no extras at all.
        isRecentlySavedImage = intent?.extras!!.getBoolean(INTENT_KEY_IS_RECENTLY_SAVED_IMAGE)

        if (savedInstanceState != null) {
            imageListLoadedOnce = savedInstanceState.getBoolean("imageListLoadedOnce")
            // getInt gives 0 here if no position was saved because it was still null.
            currentImageListPosition = savedInstanceState.getInt("currentImageListPosition")
        }

        binding.vpViewPager.registerOnPageChangeCallback(onPageChangeListener)

        adapter = ImageViewerPagerAdapter()
        binding.vpViewPager.adapter = adapter

        observeImageList()

        registerActivityForImageDeleteResult()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("imageListLoadedOnce", imageListLoadedOnce)
        currentImageListPosition?.let {
            outState.putInt("currentImageListPosition", it)
        }

        super.onSaveInstanceState(outState)
    }

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            currentImageListPosition = position

            setToolbarTitleAndSubtitle(position)

            // Listeners are set again on every page selection; they read the tracked position only
            // when clicked.
            binding.ibShare.setOnClickListener {
                shareImage()
            }

            binding.ibDelete.setOnClickListener {
                showImageDeleteConfirmationDialog()
            }
        }
    }

    private fun shareImage() {
        Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, getCurrentImageUri())
            startActivity(
                Intent.createChooser(
                    this, resources.getString(R.string.share_image)
                )
            )
        }
    }

    private fun showImageDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(R.string.dialog_delete_image)
        builder.setMessage(R.string.dialog_delete_image_message)

        builder.setPositiveButton("OK") { di, _ ->
            setResult(Activity.RESULT_OK)
            savedImagesViewModel.deleteImage(getCurrentImageUri(), deleteImageLauncher)
            di.dismiss()
        }

        builder.setNegativeButton(R.string.button_cancel) { di, _ ->
            di.dismiss()
        }

        builder.show()
    }

    private fun getCurrentImageUri(): Uri =
        savedImageList?.let { it[currentImageListPosition!!].contentUri }!!

    private fun registerActivityForImageDeleteResult() {
        // Runs in onCreate because result launchers must be registered before the activity is
        // started.
        deleteImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                // For Android version equal to 10
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    // The list has not reloaded yet, so the current URI still points at the image
                    // just deleted.
                    savedImagesViewModel.deleteCacheInAndroidQ(getCurrentImageUri())
                }

                // For all other Android versions
                else {
                    Utils.showToast(getString(R.string.image_successfully_deleted))
                }

                // Reloading makes the observer run again, which updates the pager and toolbar or
                // closes the viewer.
                savedImagesViewModel.getSavedImages()
            } else {
                Utils.showToast(getString(R.string.error_deleting_image))
            }
        }
    }

    private fun observeImageList() {
        savedImagesViewModel.savedImageList.observe(this) { list ->
            list?.let {
                savedImageList = it

                if (it.isEmpty()) {
                    // An empty list closes the viewer, for example after deleting the only
                    // remaining image.
                    finish()
                } else {
                    adapter.submitList(it)

                    if (!imageListLoadedOnce) {
                        setCurrentViewPagerItem(it.size)
                    } else if (currentImageListPosition == list.size) {
                        setToolbarTitleAndSubtitle(list.size - 1)
                    } else {
                        // Otherwise the same index now holds the image that followed the deleted
                        // one.
                        setToolbarTitleAndSubtitle(currentImageListPosition!!)
                    }

                    imageListLoadedOnce = true
                }
            }
        }
    }

    private fun setCurrentViewPagerItem(imageListSize: Int) {
        var imageListPosition = 0

        initialImagePosition?.let {
            imageListPosition = it
            currentImageListPosition = it
        }

        if (isRecentlySavedImage == true) {
            // With the flag set the pager opens at the last index, for example 4 for a list of 5,
            // and not at the position from the intent.
            imageListPosition = imageListSize - 1
        }

        binding.vpViewPager.setCurrentItem(imageListPosition, false)

        // The title uses the position from the intent, and the !! relies on the intent having
        // supplied one.
        setToolbarTitleAndSubtitle(currentImageListPosition!!)
    }

    /**
     * Sets the image name as the title and a 1-based count as the subtitle, for example index 2 of
     * 5 gives "3/5" after the image string. Does nothing before the list loads.
     */
    fun setToolbarTitleAndSubtitle(currentImagePosition: Int) {
        savedImageList?.let {
            val title = it[currentImagePosition].name

            val subtitle =
                resources.getString(R.string.image) + " ${currentImagePosition + 1}" + "/${it.size}"

            supportActionBar?.title = title
            supportActionBar?.subtitle = subtitle
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            // Up navigation uses the same slide-up transition as back press.
            Utils.loadActivityTransitionAnimationSlideUp(this)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.loadActivityTransitionAnimationSlideUp(this)
    }
}
