/*
 * Checks the save, gallery and viewer screens end to end against a Robolectric media store. A save
 * goes through an editor's menu, which must add a row under the app folder and, 300 ms later,
 * start the viewer on it. rows() reads the store in _id order, so its last entry is always the
 * newest row. The gallery is reached from the main screen and opens the viewer for a tapped grid
 * position. The viewer's delete passes through a confirmation dialog and then an intent-sender
 * request, whose result the test supplies. Two subclasses replace collaborators: a provider that
 * refuses inserts, and an interstitial that never shows.
 */
package com.valriza.newscreator.saved

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.providers.media.MediaProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.valriza.newscreator.R
import com.valriza.newscreator.activities.ImageViewerActivity
import com.valriza.newscreator.activities.MainActivity
import com.valriza.newscreator.activities.SavedImagesActivity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat1Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat1Activity
import com.valriza.newscreator.adapters.ImageViewerPagerAdapter
import com.valriza.newscreator.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** A media store that refuses every insert, as a full or locked storage does. */
class RefusingMediaProvider : MediaProvider() {
    /**
     * A null insert result is the save failure that the refused-insert test expects to see
     * reported by toast.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
}

/** A loaded interstitial whose show never gets on screen; the test reports the failure. */
class UnshownAd : InterstitialAd() {
    /**
     * Keeps the callback the editor registers, so the test can fire the show failure itself.
     */
    private var callback: FullScreenContentCallback? = null
    /**
     * show does nothing, so no ad callback fires unless the test calls one.
     */
    override fun show(activity: Activity) {}
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(fullScreenContentCallback: FullScreenContentCallback?) {
        callback = fullScreenContentCallback
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedPicturesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the main looper's shadow again.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        AppStart.setUpProviders()
    }

    @Test
    fun `Save image writes the layout as drawn to the app folder and opens the viewer on it`() {
        // Breaking news on the default 320 px wide screen: the picture is three times the layout.
        val breaking = Robolectric.buildActivity(BreakingNewsFormat1Activity::class.java).setup().get()
        val layout = breaking.binding.rlMainLayout
        var png = save(breaking)
        // A 320 px width is below the 400 px threshold pinned in UtilsRulesTest, so the saved PNG
        // is the layout tripled.
        assertEquals(layout.width * 3 to layout.height * 3, png.width to png.height)
        val label = breaking.binding.tvBreakingNews
        // A point 3 px into the label, tripled, must be the label's yellow; this shows the drawing
        // was scaled along with the bitmap.
        assertEquals(color(R.color.breaking_yellow), png.getPixel(3 * label.left + 3, 3 * label.top + 3))
        assertViewerOn(breaking, "Image 1/1")

        // Detailed news on a wide, short screen: the whole scroll view content at its own size.
        RuntimeEnvironment.setQualifiers("w480dp-h300dp")
        // Built after the qualifiers change, so it gets the 480 by 300 dp screen, wide enough that
        // the save is not scaled, as the width check shows.
        val detailed = Robolectric.buildActivity(DetailedNewsFormat1Activity::class.java).setup().get()
        val scrollView = detailed.binding.svScrollView
        val content = scrollView.getChildAt(0)
        val image = detailed.binding.ivImage
        // The image ends below the visible height, so the checks that follow prove that
        // scrolled-off content is saved.
        assertTrue(image.bottom > scrollView.height)
        png = save(detailed)
        assertEquals(scrollView.width to content.height, png.width to png.height)
        assertEquals(color(R.color.news_bar), png.getPixel(1, 1))
        // A point just inside the image's bottom edge, below the visible part, must be drawn
        // black.
        assertEquals(color(R.color.black), png.getPixel(image.left + 1, image.bottom - 2))
        // The picture just saved is the last one, and the viewer opens on it.
        assertViewerOn(detailed, "Image 2/2")
    }

    @Test
    fun `an interstitial that fails to show still saves the picture`() {
        // n is also the number of rows already stored, since each round saves exactly one picture.
        for ((n, cls) in listOf(BreakingNewsFormat1Activity::class.java, DetailedNewsFormat1Activity::class.java).withIndex()) {
            val editor = Robolectric.buildActivity(cls).setup().get()
            val ad = UnshownAd()
            // Puts a loaded ad into the editor by reflection, so the save has an ad to show first.
            ReflectionHelpers.setField(editor, "interstitialAd", ad)
            shadowOf(editor).clickMenuItem(R.id.menu_save_image)
            // The row count is still n after the click: nothing is stored while the ad is pending.
            assertEquals(n, rows().size)
            // Firing the failure must let the save go ahead; the viewer then opens on the new row
            // as picture n + 1 of n + 1.
            ad.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown"))
            assertViewerOn(editor, "Image ${n + 1}/${n + 1}")
        }
    }

    @Test
    fun `Saved images lists the app folder in a three-column grid and a tap opens that picture`() {
        var gallery = openGallery()
        assertEquals("Saved images (0)", gallery.supportActionBar!!.title)
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.llEmptyImageList)!!.visibility)

        // Only rows in the app folder count, so elsewhere.png in another folder must be left out
        // and the title must show 2.
        putPicture("a.png")
        putPicture("elsewhere.png", "Pictures/Other")
        putPicture("b.png")
        gallery = openGallery()
        assertEquals("Saved images (2)", gallery.supportActionBar!!.title)
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.llEmptyImageList)!!.visibility)
        val grid = gallery.findViewById<RecyclerView>(R.id.rvImageList)!!
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // View holders bind during layout passes on the looper, so the grid must be waited on
        // before position 1 is clicked.
        until { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The viewer is started for a result, which is how the gallery learns of deletions.
        val intent = shadowOf(gallery).nextStartedActivityForResult.intent
        assertEquals(1, intent.getIntExtra(ImageViewerActivity.INTENT_KEY_IMAGE_LIST_POSITION, -1))
        val viewer = start<ImageViewerActivity>(intent)
        // Position 1 is b.png, the second app-folder row inserted, shown as image 2 of 2.
        assertEquals("b.png" to "Image 2/2", titles(viewer))

        // Back from a viewer that deleted a picture, the grid reloads.
        delete(viewer)
        // Hands the viewer's result code, set by the delete, to the gallery, which must query
        // again and show the new count.
        shadowOf(gallery).receiveResult(intent, shadowOf(viewer).resultCode, null)
        until { gallery.supportActionBar!!.title == "Saved images (1)" }
    }

    @Test
    fun `the viewer pages, shares and deletes, and closes once no picture is left`() {
        val uris = listOf("p1.png", "p2.png", "p3.png").map { putPicture(it) }
        val viewer = openViewerAt(0)
        assertEquals("p1.png" to "Image 1/3", titles(viewer))
        // Paging without smooth scrolling updates the titles at once.
        viewer.findViewById<ViewPager2>(R.id.vpViewPager)!!.setCurrentItem(1, false)
        assertEquals("p2.png" to "Image 2/3", titles(viewer))

        // Share must wrap an ACTION_SEND carrying the current page's URI, here p2, in a chooser.
        viewer.findViewById<View>(R.id.ibShare)!!.performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(uris[1], send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // Deleting p2 leaves p1 and p3; the viewer stays on position 1, now p3, and sets RESULT_OK
        // for its caller.
        delete(viewer)
        assertEquals(context.getString(R.string.image_successfully_deleted), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("p1.png", "p3.png"), names())
        assertEquals("p3.png" to "Image 2/2", titles(viewer))
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        // Deleting p3, the last page, moves the viewer back to p1.
        delete(viewer)
        assertEquals("p1.png" to "Image 1/1", titles(viewer))
        // Deleting the only picture left finishes the viewer.
        delete(viewer)
        assertEquals(emptyList<String>(), names())
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun `a refused insert or delete toasts its error and changes nothing`() {
        // Registers this provider for the media authority, so the save's insert returns null.
        Robolectric.setupContentProvider(RefusingMediaProvider::class.java, MediaStore.AUTHORITY)
        val breaking = Robolectric.buildActivity(BreakingNewsFormat1Activity::class.java).setup().get()
        shadowOf(breaking).clickMenuItem(R.id.menu_save_image)
        assertEquals(context.getString(R.string.toast_image_saved_error), ShadowToast.getTextOfLatestToast())
        // Waiting past the 300 ms delay shows that no viewer starts after a failed save.
        looper.idleFor(Duration.ofMillis(300))
        assertNull(shadowOf(breaking).nextStartedActivity)

        // The real store again, with one picture; its delete request is refused.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        putPicture("kept.png")
        val viewer = openViewerAt(0)
        // Makes the delete's intent-sender request throw. The viewer must report this by toast,
        // keep the row and stay open.
        shadowOf(viewer).setThrowIntentSenderException(true)
        viewer.findViewById<View>(R.id.ibDelete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals(context.getString(R.string.error_deleting_image), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("kept.png"), names())
        assertFalse(viewer.isFinishing)
    }

    /** Saves through the menu; checks the new row's folder and date-time name; returns its PNG. */
    private fun save(activity: Activity): Bitmap {
        // Truncated to whole seconds, because the file name carries only seconds. A click at
        // 12:00:00.700 gives before 12:00:00.000, and the name 12_00_00 parses back to exactly
        // that.
        val before = Date().time / 1000 * 1000
        shadowOf(activity).clickMenuItem(R.id.menu_save_image)
        val after = Date().time
        // The last row in _id order is the one just inserted by the save.
        val (uri, name, folder) = rows().last()
        assertEquals("Pictures/News Meme Creator/", folder)
        // The name is the assertion message, so a mismatch shows it.
        assertTrue(name, name.matches(Regex("""\d{4}_\d\d_\d\d \d\d_\d\d_\d\d\.png""")))
        assertTrue(name, SimpleDateFormat("yyyy_MM_dd HH_mm_ss").parse(name)!!.time in before..after)
        return context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }

    /** The viewer starts 300 ms after the save, not at once, on the picture just saved (the last row). */
    private fun assertViewerOn(activity: Activity, subtitle: String) {
        looper.idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        // The first idle ran everything due at once; moving the clock 300 ms releases the delayed
        // start.
        looper.idleFor(Duration.ofMillis(300))
        val viewer = start<ImageViewerActivity>(shadowOf(activity).nextStartedActivity)
        val (uri, name) = rows().last()
        assertEquals(name to subtitle, titles(viewer))
        val pager = viewer.findViewById<ViewPager2>(R.id.vpViewPager)!!
        // The current page must hold the new row's URI, not just a matching title.
        assertEquals(uri, (pager.adapter as ImageViewerPagerAdapter).currentList[pager.currentItem].contentUri)
    }

    private fun delete(viewer: ImageViewerActivity) {
        // Kept so the wait below can tell when the pager has moved on.
        val subtitle = viewer.supportActionBar!!.subtitle
        viewer.findViewById<View>(R.id.ibDelete)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        val request = shadowOf(viewer).lastIntentSenderRequest
        // Answers the viewer's intent-sender request with RESULT_OK, as if the user had accepted
        // it.
        shadowOf(viewer).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        // The viewer either finishes, once nothing is left, or shows a new subtitle.
        until { viewer.isFinishing || viewer.supportActionBar!!.subtitle != subtitle }
    }

    private fun openGallery(): SavedImagesActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btSavedImages)!!.performClick()
        return start(shadowOf(main).nextStartedActivity)
    }

    private fun openViewerAt(position: Int): ImageViewerActivity {
        val grid = openGallery().findViewById<RecyclerView>(R.id.rvImageList)!!
        until { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // grid.context is the gallery activity, so its started-for-result intent is the viewer's.
        return start(shadowOf(grid.context as Activity).nextStartedActivityForResult.intent)
    }

    /** Starts the activity the intent names and waits until its view model's list is shown. */
    private inline fun <reified T : AppCompatActivity> start(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        until { activity.supportActionBar!!.title != context.getString(R.string.app_name) }
        return activity
    }

    /**
     * Tries up to 200 times, with 10 ms of looper time and 10 ms of real sleep each, about 2 s in
     * all, then fails the test.
     */
    private fun until(done: () -> Boolean) {
        repeat(200) {
            looper.idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun titles(viewer: AppCompatActivity) =
        viewer.supportActionBar!!.title.toString() to viewer.supportActionBar!!.subtitle.toString()

    private fun color(id: Int) = context.getColor(id)

    /**
     * Writes a 2x2 PNG into a new row in the given folder, the app folder by default, and returns
     * its URI.
     */
    private fun putPicture(name: String, folder: String = "Pictures/News Meme Creator"): Uri {
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        })!!
        context.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return uri
    }

    /** All rows of the media store, oldest first: uri, name and folder. */
    private fun rows(): List<Triple<Uri, String, String>> {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH)
        val rows = mutableListOf<Triple<Uri, String, String>>()
        // Sorting by _id returns rows in insertion order.
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, "_id")!!.use {
            // Each row's URI is rebuilt by appending its _id to the images collection URI.
            while (it.moveToNext()) rows += Triple(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getString(0)),
                it.getString(1), it.getString(2))
        }
        return rows
    }

    private fun names() = rows().map { it.second }
}
