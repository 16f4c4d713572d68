/*
 * Provides shared UI helpers for toasts, snackbars, transition animations, Picasso image loading,
 * view capture, image saving and time formatting. Toasts use the application context held by
 * MyApplication, so they can be shown without an Activity. A typical path captures a view with
 * loadBitmapFromView or loadBitmapFromScrollView, passes the bitmap to saveImage to be written as
 * a PNG, and then saveImage opens ImageViewerActivity with the slide-up transition. The image
 * display mode comes from a stored preference that showSelectedImage reads on each call.
 */
package com.valriza.newscreator.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.valriza.newscreator.R
import com.valriza.newscreator.activities.ImageViewerActivity
import com.valriza.newscreator.application.MyApplication
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Utils {
    fun showToast(str: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(MyApplication.context, str, duration).show()
    }

    fun showToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(MyApplication.context, resId, duration).show()
    }

    fun showSnackbar(view: View, resId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
        Snackbar.make(view, resId, duration).show()
    }

    fun loadActivityTransitionAnimationFromLeft(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right)
    }

    fun loadActivityTransitionAnimationSlideUp(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom)
    }

    fun showSelectedImage(ivImage: TouchImageView, imagePath: String?) {
        // When the preference is unset, CENTER_IMAGE_INSIDE is used; if the stored value matches
        // none of the three constants, no request is made and the view keeps its current content.
        when (SharedPreferencesUtils.getIntValuePrefs(Constants.PREF_IMAGE_SETTINGS, Constants.CENTER_IMAGE_INSIDE)) {
            Constants.ADAPT_IMAGE -> {
                // fit() waits until the view is measured and resizes to its bounds; with no crop
                // mode the image is stretched to fill both dimensions.
                Picasso.get()
                    .load(imagePath)
                    .placeholder(R.drawable.loading_image)
                    .fit()
                    .into(ivImage)
            }
            Constants.CENTER_IMAGE_INSIDE -> {
                Picasso.get()
                    .load(imagePath)
                    .placeholder(R.drawable.loading_image)
                    .centerInside().fit()
                    .into(ivImage)
            }
            Constants.CENTER_IMAGE -> {
                Picasso.get()
                    .load(imagePath)
                    .placeholder(R.drawable.loading_image)
                    .centerCrop()
                    .fit().into(ivImage)
            }
        }
    }

    fun saveImage(context: Context, bitmap: Bitmap) {
        try {
            val imageName = FileUtils.getCurrentDateTime() + ".png"
            val imagesFolder = FileUtils.APP_FOLDER
            var fos: OutputStream?
            var imageFile: File? = null

            // From API 29 the image goes through MediaStore under a relative path, so the system
            // indexes it; older versions write a file directly into public storage.
            if (FileUtils.isSdk29OrAbove()) {
                val resolver: ContentResolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, imagesFolder)
                }

                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns null, the !! throws and the catch below shows the error toast.
                fos = resolver.openOutputStream(imageUri!!)
            } else {
                val imagesDir = Environment.getExternalStoragePublicDirectory(imagesFolder)
                    .toString()
                imageFile = File(imagesDir, imageName)
                // The folder must exist before FileOutputStream opens, otherwise opening the
                // stream throws.
                if (!File(imagesDir).exists()) File(imagesDir).mkdirs()
                fos = FileOutputStream(imageFile)
            }

            // use closes the stream even when compress fails and the IOException is thrown.
            fos.use {
                // Compress and save image in png format
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it))
                    throw IOException("Unable to save image.")

                // imageFile is only set in the pre-29 branch, so only files written directly are
                // handed to the media scanner.
                imageFile?.let { file ->
                    MediaScannerConnection.scanFile(
                        context.applicationContext,
                        arrayOf(file.toString()),
                        null
                    ) { _, _ -> }
                }
            }

            //Open image viewer activity:
            CoroutineScope(Dispatchers.Main).launch {
                // Runs on the main thread. The context must be an Activity for the cast below, and
                // an error here happens outside the surrounding try.
                delay(300)
                val intent = Intent(context, ImageViewerActivity::class.java)
                intent.putExtra(ImageViewerActivity.INTENT_KEY_IS_RECENTLY_SAVED_IMAGE, true)
                context.startActivity(intent)
                loadActivityTransitionAnimationSlideUp(context as Activity)
            }
        } catch (e: Exception) {
            // Any failure before the launch shows this toast, and the viewer is not opened.
            showToast(R.string.toast_image_saved_error)
            Log.e("Utils", "saveImage() error: ${e.message}\n${e.stackTrace.joinToString()}")
        }
    }

    fun loadBitmapFromView(view: View): Bitmap {
        // Views narrower than 400 px are rendered at triple size, for example 300×200 gives a
        // 900×600 bitmap. The view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        val bitmap: Bitmap = if (view.width < 400) { //If view is too small:
            Bitmap.createBitmap(view.width * 3, view.height * 3, Bitmap.Config.ARGB_8888)
        } else
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        if (view.width < 400) { //If view is too small:
            // Scaling the canvas by the same factor makes the view's drawing fill the enlarged
            // bitmap instead of only its top-left third.
            canvas.scale(3F, 3F)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * The height comes from the first child, so the whole scrolled content is captured, not just
     * the visible part. The ScrollView must therefore have a child.
     */
    fun loadBitmapFromScrollView(view: ScrollView): Bitmap {
        val bitmap: Bitmap = if (view.width < 400) { //If view is too small:
            Bitmap.createBitmap(
                view.width * 3,
                view.getChildAt(0).height * 3,
                Bitmap.Config.ARGB_8888
            )
        } else
            Bitmap.createBitmap(view.width, view.getChildAt(0).height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        if (view.width < 400) { //If view is too small:
            canvas.scale(3F, 3F)
        }
        view.draw(canvas)
        return bitmap
    }

    fun getCurrentHour(): String {
        val time: Date = Calendar.getInstance().time
        // The output is a 24-hour time, for example 14:05.
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        return formatter.format(time.time)
    }

    fun getPublicationDateSample(): String {
        val time: Date = Calendar.getInstance().time
        // The output is the day, month and four-digit year with two-digit day and month, separated
        // by slashes, in the default locale.
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return formatter.format(time.time)
    }
}
