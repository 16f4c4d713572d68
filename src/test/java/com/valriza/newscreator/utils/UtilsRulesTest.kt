/*
 * Pins down rules of Utils and the Image model under Robolectric with native graphics.
 * showSelectedImage is run for each stored fit mode on a quarter-red picture in a 100x100 view.
 * Each run reads the size and one pixel of what Picasso delivers. Image is written into one
 * Parcel, read back, and compared by equality and hash. The two view-bitmap helpers are checked at
 * widths 399 and 400, either side of where scaling stops.
 */
package com.valriza.newscreator.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ScrollView
import com.ortiz.touchview.TouchImageView
import com.valriza.newscreator.models.Image
import com.valriza.newscreator.start.AppStart
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilsRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppStart.setUpProviders()

    @Test
    fun showSelectedImageFitsByTheStoredMode() {
        // 200x100, red in its left quarter, blue elsewhere, shown in a 100x100 view.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // Columns 0 to 49 are a quarter of the 200 px width.
        for (x in 0 until 50) for (y in 0 until 100) bitmap.setPixel(x, y, Color.RED)
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "quarter.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val prefs = context.getSharedPreferences("options", 0)
        // Mode -> size shown and colour 10 px from the left: adapt stretches, centre inside keeps
        // the whole picture (also without a stored mode), centre crop cuts the sides off.
        val expected = mapOf(0 to Triple(100, 100, Color.RED), null to Triple(100, 50, Color.RED),
            2 to Triple(100, 100, Color.BLUE))
        // Adapt stretches 200x100 to 100x100, so x 10 maps to source x 20, which is red. Centre
        // inside gives 100x50, with red in x 0 to 24. Centre crop keeps source columns 50 to 149,
        // all of them blue.
        for ((mode, want) in expected) {
            // commit writes synchronously, so the load below reads the new mode; null stands for
            // no stored mode, removing the key.
            prefs.edit().apply { if (mode == null) remove("prefImageSettings") else putInt("prefImageSettings", mode) }.commit()
            // A fresh view, laid out at 100x100, gives the fit a target size.
            val view = TouchImageView(context).apply { layout(0, 0, 100, 100) }
            Utils.showSelectedImage(view, uri.toString())
            // Waits for a bitmap whose right edge is blue, true of every expected result.
            val shown = await {
                (view.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(it.width - 1, it.height / 2) == Color.BLUE }
            }
            assertEquals(want, Triple(shown.width, shown.height, shown.getPixel(10, shown.height / 2)))
        }
        // Mode 3 is none of the handled modes, and the view must stay empty at once.
        prefs.edit().putInt("prefImageSettings", 3).commit()
        val view = TouchImageView(context).apply { layout(0, 0, 100, 100) }
        Utils.showSelectedImage(view, uri.toString())
        assertNull(view.drawable) // not even the placeholder
    }

    @Test
    fun imageParcelsAndEqualsByPathAlone() {
        // Both images go into one parcel in turn and are read back in the same order after
        // rewinding.
        val parcel = Parcel.obtain()
        Image("content://media/1", "a.png").writeToParcel(parcel, 0)
        Image(null, "b.png").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val a = Image.CREATOR.createFromParcel(parcel)
        val b = Image.CREATOR.createFromParcel(parcel)
        // A null path survives the round trip as null.
        assertEquals(listOf("content://media/1", "a.png", null, "b.png"), listOf(a.imagePath, a.imageName, b.imagePath, b.imageName))

        // Equality and hash use the path only: a different name still compares equal.
        assertEquals(Image("content://media/1", "other.png"), a)
        assertEquals(Image("content://media/1", "other.png").hashCode(), a.hashCode())
        assertEquals(Image(null, "other.png"), b)
        assertEquals(Image(null, "other.png").hashCode(), b.hashCode())
        assertNotEquals(Image("content://media/2", "a.png"), a)
        // A null path never equals a set one.
        assertNotEquals(a, b)
        // An Image does not equal its own path string.
        assertNotEquals(a as Any, "content://media/1")
    }

    @Test
    fun viewBitmapsAreTripledBelow400PxAndScrollViewsGiveTheirChildsHeight() {
        // Width 399 must be tripled; width 400 is kept at its own size.
        for ((width, scale) in listOf(399 to 3, 400 to 1)) {
            // Laying out without measuring is enough to give a plain view its size.
            val view = View(context).apply { setBackgroundColor(Color.RED); layout(0, 0, width, 200) }
            val bitmap = Utils.loadBitmapFromView(view)
            assertEquals(width * scale to 200 * scale, bitmap.width to bitmap.height)
            // The drawing is scaled with it, so it fills the bitmap.
            assertEquals(Color.RED, bitmap.getPixel(bitmap.width - 1, bitmap.height - 1))

            val child = View(context).apply { setBackgroundColor(Color.BLUE); minimumHeight = 1000 }
            val scrollView = ScrollView(context).apply { addView(child) }
            // The scroll view shows 200 px, while its child is at least 1000 px tall.
            scrollView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
            scrollView.layout(0, 0, width, 200)
            val page = Utils.loadBitmapFromScrollView(scrollView)
            // At width 399 the page is 1197x3000; at 400 it is 400x1000.
            assertEquals(width * scale to 1000 * scale, page.width to page.height)
            // The content below the visible 200 px is drawn too.
            assertEquals(Color.BLUE, page.getPixel(page.width - 1, page.height - 1))
        }
    }

    /** Picasso batches its results 200 ms apart on the looper clock, so time must advance. */
    private fun <T : Any> await(get: () -> T?): T {
        // Up to 200 tries, about 4 s of looper time and 4 s of real sleep.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
