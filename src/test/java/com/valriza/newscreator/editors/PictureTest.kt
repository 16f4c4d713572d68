/*
 * Drives both news editors through the picture flow under Robolectric. A tap on the image view
 * starts a content pick, and the picked URI goes to the cropper's own activity. The crop result is
 * then handed back to the editor, which must store the cropped URI and show it. Every hand-off
 * goes through the shadow activity's started-for-result intents and receiveResult, so the main
 * looper is idled before each next intent is read. The second test opens the fit dialog from the
 * options menu and checks the stored preference and the redraw. The helpers make a red PNG in the
 * media store and poll, with a bounded wait, for Picasso's asynchronous loads.
 */
package com.valriza.newscreator.editors

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.valriza.newscreator.R
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.DetailedNewsBaseActivity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat1Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat1Activity
import com.valriza.newscreator.start.AppStart
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureTest {
    @Before
    fun setUp() {
        // FileProvider keeps its roots in a static cache: a device process starts with it empty,
        // while here it would keep an earlier test's folders.
        (ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache")).clear()
        // Builds the manifest's providers and the media store only after the cache is emptied, so
        // nothing this test does reads roots left from before.
        AppStart.setUpProviders()
    }

    @Test
    fun pickCropShowAndKeepThePicture() {
        // Each round builds a fresh editor and a fresh red picture, so the media store holds two
        // rows by the second round.
        for (cls in listOf(BreakingNewsFormat1Activity::class.java, DetailedNewsFormat1Activity::class.java)) {
            val controller = Robolectric.buildActivity(cls).setup()
            val editor = controller.get()
            val picked = redPng()

            // pickAndCrop returns the second intent started for a result, the one the editor
            // launches after it accepts the pick.
            val cropIntent = pickAndCrop(editor, picked).intent
            assertEquals(CropImageActivity::class.java.name, cropIntent.component!!.className)
            val bundle = cropIntent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
            // The cropper must get the picked URI unchanged, with guidelines on and PNG output.
            assertEquals(picked, bundle.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
            val options = bundle.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
            assertEquals(CropImageView.Guidelines.ON, options.guidelines)
            assertEquals(Bitmap.CompressFormat.PNG, options.outputCompressFormat)

            // The cropper's own activity loads the picture, then crops it through its menu.
            val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
            val cropView = cropper.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView)!!
            // Waits until the crop view reports a loaded source before the crop menu item is
            // clicked.
            await { cropView.imageUri }
            shadowOf(cropper).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
            // Cropping finishes asynchronously; takeIf turns false into null, so await keeps
            // polling until the cropper is finishing with its result.
            await { cropper.isFinishing.takeIf { it } }
            val result = shadowOf(cropper).resultIntent
            assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
            // Delivers the cropper's code and data to the editor, matched to the crop intent as if
            // the cropper had returned to it.
            shadowOf(editor).receiveResult(cropIntent, shadowOf(cropper).resultCode, result)

            // The URI the editor must keep is uriContent of the cropper's ActivityResult, compared
            // as a string with imagePath.
            val cropped = result!!.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)!!.uriContent.toString()
            assertEquals(cropped, imagePath(editor))
            // Pixel (10, 10) must be red, the source colour, once Picasso has put the cropped
            // picture in.
            assertEquals(Color.RED, await { shownBitmap(editor.findViewById(R.id.ivImage)!!) }.getPixel(10, 10))

            // A cancelled pick and a cancelled crop keep the picture.
            val shown = editor.findViewById<ImageView>(R.id.ivImage)!!.drawable
            // First round: the pick is cancelled, and no cropper may start after it.
            editor.findViewById<ImageView>(R.id.ivImage)!!.performClick()
            idle()
            val pick = shadowOf(editor).nextStartedActivityForResult
            shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
            idle()
            assertNull(shadowOf(editor).nextStartedActivityForResult)
            // Second round: the pick is accepted, and then the crop is cancelled.
            shadowOf(editor).receiveResult(pickAndCrop(editor, picked).intent, Activity.RESULT_CANCELED, null)
            idle()
            assertEquals(cropped, imagePath(editor))
            // assertSame checks that the drawable object itself was not replaced, which means no
            // reload happened.
            assertSame(shown, editor.findViewById<ImageView>(R.id.ivImage)!!.drawable)

            // The recreated instance must restore the cropped URI and load the picture again.
            controller.recreate()
            assertEquals(cropped, imagePath(controller.get()))
            await { shownBitmap(controller.get().findViewById(R.id.ivImage)!!) }
        }
    }

    @Test
    fun imageSettingsStoreTheFitAndRedraw() {
        // Setting imagePath directly skips the pick and the crop; the redraw after the dialog
        // loads this URI.
        val editor = Robolectric.buildActivity(DetailedNewsFormat1Activity::class.java).setup().get()
        val image = editor.findViewById<ImageView>(R.id.ivImage)!!
        editor.imagePath = redPng().toString()
        val prefs = editor.getSharedPreferences("options", 0)
        chooseFit(editor, 2, AlertDialog.BUTTON_POSITIVE)
        assertEquals(2, prefs.getInt("prefImageSettings", -1))
        // Redrawn with centre crop, which fills the view's whole width and height.
        val bitmap = await { shownBitmap(image) }
        // Under centre crop, the 300x200 picture is scaled to cover the view, so the delivered
        // bitmap matches the view's size.
        assertEquals(image.width to image.height, bitmap.width to bitmap.height)

        val shown = image.drawable
        // Choice 0 with the negative button must leave the stored 2 and the shown drawable
        // untouched.
        chooseFit(editor, 0, AlertDialog.BUTTON_NEGATIVE)
        idle()
        assertEquals(2, prefs.getInt("prefImageSettings", -1))
        assertSame(shown, image.drawable)
    }

    /**
     * Opens the fit dialog through the menu, selects a row by its list index and presses the given
     * button. The first idle lets the dialog show; the last lets any redraw be queued.
     */
    private fun chooseFit(editor: Activity, choice: Int, button: Int) {
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_image_settings))
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, choice, choice.toLong())
        dialog.getButton(button).performClick()
        idle()
    }

    /**
     * Taps the image and checks that the pick asks for GET_CONTENT of any image type. It answers
     * with the URI as data and returns what the editor started next, the crop request.
     */
    private fun pickAndCrop(editor: Activity, picked: Uri): org.robolectric.shadows.ShadowActivity.IntentForResult {
        editor.findViewById<ImageView>(R.id.ivImage)!!.performClick()
        idle()
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        return shadowOf(editor).nextStartedActivityForResult
    }

    /**
     * Reads imagePath through whichever of the two bases the editor extends; any other activity
     * fails the cast with ClassCastException.
     */
    private fun imagePath(editor: Activity) =
        (editor as? BreakingNewsBaseActivity<*>)?.imagePath ?: (editor as DetailedNewsBaseActivity<*>).imagePath

    /** The bitmap Picasso put in, once it is a red one (the placeholders are not). */
    private fun shownBitmap(image: ImageView) =
        (image.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(it.width / 2, it.height / 2) == Color.RED }

    /**
     * Inserts a media store row and writes an all-red 300x200 PNG into it; the returned content
     * URI serves as the picked picture.
     */
    private fun redPng(): Uri {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "red.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    /**
     * Moves the looper clock on by 20 ms and runs every task due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Tries up to 200 times, about 4 s of looper time plus 4 s of real sleep, and returns the
     * first non-null value. The real sleep gives background decoding threads time to finish.
     */
    private fun <T : Any> await(get: () -> T?): T {
        repeat(200) {
            idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        // Running out of tries fails the test with this error.
        throw AssertionError("timed out")
    }
}
