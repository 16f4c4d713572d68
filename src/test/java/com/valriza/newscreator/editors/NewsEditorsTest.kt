/*
 * Robolectric tests for the ten news editors, each opened the way a user does: tap the launcher
 * button, pick the format picture, then build the started activity from the captured intent. Text
 * views are read from the screen's binding by public field name. For each format and text, SIZES
 * gives the expected sp for font choices 0..4, and assertSizes compares that against the measured
 * size. Preferences are written straight into the options file before a screen reads them, and
 * idle advances the main looper in 20 ms steps.
 */
package com.valriza.newscreator.editors

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valriza.newscreator.R
import com.valriza.newscreator.activities.BreakingNewsBaseActivity
import com.valriza.newscreator.activities.DetailedNewsBaseActivity
import com.valriza.newscreator.dialogs.FontSizeDialogFragment
import com.valriza.newscreator.dialogs.SimpleDialogFragment
import com.valriza.newscreator.dialogs.TextEditionDialogFragment
import com.valriza.newscreator.start.AppStart
import com.valriza.newscreator.utils.Utils
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Formats are numbered 0..9 here: breaking news 1..6, then detailed news 1..4. */
@RunWith(RobolectricTestRunner::class)
class NewsEditorsTest {
    /**
     * The tests commit to this file and expect the screens to read the same keys.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("options", Context.MODE_PRIVATE)

    /**
     * Advances only 20 ms of looper time; work scheduled later needs another call, hence the retry
     * loop below.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Starts the app and opens format n from its picker, as a user does. */
    private fun open(n: Int): AppCompatActivity {
        val main = AppStart.launch()
        main.findViewById<View>(if (n < 6) R.id.btBreakingNews else R.id.btDetailedNews)!!.performClick()
        idle()
        // Picker picture number: for example, n = 3 gives breaking format 4, and n = 7 gives
        // detailed format 2.
        val k = if (n < 6) n + 1 else n - 5
        // The picture id is found by name. An unknown name gives id 0, so no view is found and
        // this line throws a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById<View>(main.resources.getIdentifier("ivFormat$k", "id", main.packageName)).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals((if (n < 6) "Breaking" else "Detailed") + "NewsFormat${k}Activity", intent.component!!.className.substringAfterLast('.'))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup runs create, start, post-create, resume and visible, then the looper is idled so
        // posted work finishes.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Both base classes expose a binding; a screen of neither kind fails the cast.
     */
    private fun binding(a: Activity): Any = (a as? BreakingNewsBaseActivity<*>)?.binding ?: (a as DetailedNewsBaseActivity<*>).binding

    /**
     * Field names in SIZES must match the binding's public fields, or getField throws.
     */
    private fun text(a: Activity, name: String) = binding(a).let { it.javaClass.getField(name).get(it) as TextView }

    private fun sizeKey(n: Int) = if (n < 6) "prefBreakingNewsFontSize" else "prefDetailedNewsFontSize"

    private fun assertSizes(a: Activity, n: Int, choice: Int) = SIZES[n].forEach { (name, sizes) ->
        val sp = text(a, name).textSize / a.resources.displayMetrics.scaledDensity
        // The choice indexes the space-separated row: choice 4 of "16 12 14 17 18" is 18.
        assertEquals("format $n $name choice $choice", sizes.split(' ')[choice].toFloat(), sp, 0.01f)
    }

    private fun tap(a: AppCompatActivity, tv: TextView): AlertDialog {
        tv.performClick()
        idle()
        // Assumes the newest fragment is the edit dialog, which holds only while no note fragment
        // is open.
        return (a.supportFragmentManager.fragments.last() as TextEditionDialogFragment).dialog as AlertDialog
    }

    private fun AlertDialog.edited() = findViewById<EditText>(R.id.etEditedText)!!

    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        idle()
    }

    private fun ok(d: AlertDialog, s: String) {
        d.edited().setText(s)
        d.press(DialogInterface.BUTTON_POSITIVE)
    }

    private fun fontSize(a: AppCompatActivity, choice: Int?, button: Int) {
        assertTrue(a.onOptionsItemSelected(RoboMenuItem(R.id.menu_font_size)))
        idle()
        val d = (a.supportFragmentManager.fragments.last() as FontSizeDialogFragment).dialog as AlertDialog
        // A null choice clicks no row, so only the button acts.
        choice?.let { d.listView.performItemClick(null, it, it.toLong()) }
        d.press(button)
    }

    @Test
    fun eachFormatOpensFromItsPickerWithImageTextsHourDateAndNote() {
        for (n in 0..9) {
            // Reset each round, because pressing the note's button on the previous format cleared
            // it.
            prefs.edit().putBoolean("prefShowBreakingNewsInfoAgain", true).commit()
            val hour = Utils.getCurrentHour()
            val a = open(n)
            val image = a.findViewById<ImageView>(R.id.ivImage)!!
            var tries = 0
            // Polls up to 200 rounds of 20 ms idling plus a 20 ms sleep, about 8 s, before
            // failing.
            while (image.drawable?.javaClass?.simpleName != "PicassoDrawable") {
                if (++tries > 200) fail("format $n: no add_image_icon")
                idle()
                Thread.sleep(20)
            }
            SIZES[n].keys.forEach { assertTrue(text(a, it).text.isNotEmpty()) }
            // The hour may roll over between reading it and opening the screen, so either value
            // passes.
            a.findViewById<TextView>(R.id.tvHour)?.let { assertTrue(it.text.toString() in setOf(hour, Utils.getCurrentHour())) }
            if (n >= 6) {
                // Day/month/year with slashes, checked only as a prefix of the shown text.
                assertTrue(text(a, "tvPublicationDate").text.startsWith(SimpleDateFormat("dd/MM/yyyy").format(Date())))
                continue
            }
            // Only breaking formats show the note, as the single fragment, and it cannot be
            // dismissed by back or an outside tap.
            val note = a.supportFragmentManager.fragments.single() as SimpleDialogFragment
            assertEquals(SimpleDialogFragment.DIALOG_BREAKING_NEWS_INFORMATION, note.requireArguments().getInt("dialog"))
            assertFalse(note.isCancelable)
            (note.dialog as AlertDialog).press(DialogInterface.BUTTON_POSITIVE)
            assertFalse(prefs.getBoolean("prefShowBreakingNewsInfoAgain", true))
            // With the flag cleared, reopening the same format shows no fragment.
            assertTrue(open(n).supportFragmentManager.fragments.isEmpty())
        }
    }

    @Test
    fun tappingATextEditsIt() {
        // No note fragment opens, so tap finds the edit dialog as the last fragment.
        prefs.edit().putBoolean("prefShowBreakingNewsInfoAgain", false).commit()
        val guideHtml = RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.markdown_guide).bufferedReader().readText()
        for (n in 0..9) {
            val a = open(n)
            for (name in SIZES[n].keys) {
                val shown = text(a, name).text.toString()
                val d = tap(a, text(a, name))
                assertEquals(shown, d.findViewById<TextView>(R.id.tvOriginalText)!!.text.toString())
                assertEquals(shown, d.edited().text.toString())
                d.press(DialogInterface.BUTTON_NEGATIVE)
            }
            val title = text(a, "tvTitle")
            val d = tap(a, title)
            val guide = d.findViewById<Button>(R.id.btTextStyleGuide)!!
            // The style guide button shows only for detailed formats.
            assertEquals(n >= 6, guide.visibility == View.VISIBLE)
            if (n >= 6) {
                guide.performClick()
                idle()
                val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
                assertEquals(Html.fromHtml(guideHtml, Html.FROM_HTML_MODE_LEGACY).toString(), message.text.toString())
            }
            val source = "Big **bold** ~~gone~~ news"
            ok(d, source)
            // Breaking formats upper-case the raw text, markdown signs included. Detailed ones
            // render one bold and one strikethrough span and keep the source in the hint, which
            // the next edit starts from.
            if (n < 6) {
                assertEquals("BIG **BOLD** ~~GONE~~ NEWS", title.text.toString())
            } else {
                val spanned = title.text as Spanned
                assertEquals("Big bold gone news", spanned.toString())
                assertEquals(1, spanned.getSpans(0, spanned.length, StrongEmphasisSpan::class.java).size)
                assertEquals(1, spanned.getSpans(0, spanned.length, StrikethroughSpan::class.java).size)
                assertEquals(source, title.hint.toString())
                val again = tap(a, title)
                assertEquals(source, again.edited().text.toString())
                again.press(DialogInterface.BUTTON_NEGATIVE)
            }
            val before = title.text.toString()
            // An empty entry leaves the shown text unchanged.
            ok(tap(a, title), "")
            assertEquals(before, title.text.toString())
        }
    }

    @Test
    fun fontSizeDialogStoresTheChoiceAndOkAppliesIt() {
        for (n in 0..9) {
            // Cleared so that no stored size exists and the screen starts at choice 0.
            prefs.edit().clear().putBoolean("prefShowBreakingNewsInfoAgain", false).commit()
            val a = open(n)
            // Cancelling after picking 4 stores nothing and leaves the sizes at choice 0.
            fontSize(a, 4, DialogInterface.BUTTON_NEGATIVE)
            assertFalse(prefs.contains(sizeKey(n)))
            assertSizes(a, n, 0)
            fontSize(a, 4, DialogInterface.BUTTON_POSITIVE)
            assertEquals(4, prefs.getInt(sizeKey(n), -1))
            // Each group has its own key: for n < 6 this checks that the detailed key stayed
            // unset, and otherwise the breaking key.
            assertFalse(prefs.contains(sizeKey(if (n < 6) 9 else 0)))
            assertSizes(a, n, 4)
            // Ok without a new choice keeps the stored one.
            fontSize(a, null, DialogInterface.BUTTON_POSITIVE)
            assertEquals(4, prefs.getInt(sizeKey(n), -1))
        }
    }

    @Test
    fun upAndBackCloseTheScreen() {
        for (n in 0..9) {
            val up = open(n)
            assertTrue(up.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
            assertTrue(up.isFinishing)
            // Both exits finish with slide_left as the enter animation.
            assertEquals(R.anim.slide_left, shadowOf(up).pendingTransitionEnterAnimationResourceId)
            val back = open(n)
            back.onBackPressed()
            assertTrue(back.isFinishing)
            assertEquals(R.anim.slide_left, shadowOf(back).pendingTransitionEnterAnimationResourceId)
        }
    }

    /** Each format's table: choices 0..4 size its texts; a stored value out of 0..4 keeps the last sizes. */
    @Test
    fun eachFormatSizesItsTextsByTheChoice() {
        for (n in 0..9) {
            val a = open(n)
            // 7 is out of range, so the sizes stay at those of choice 4 from the previous round;
            // minOf makes the expected index match.
            for (choice in listOf(0, 1, 2, 3, 4, 7)) {
                prefs.edit().putInt(sizeKey(n), choice).commit()
                (a as? BreakingNewsBaseActivity<*>)?.onAppliedTextFontSize() ?: (a as DetailedNewsBaseActivity<*>).onAppliedTextFontSize()
                assertSizes(a, n, minOf(choice, 4))
            }
        }
    }

    companion object {
        /**
         * Shared rows; the first value is also the size used when no choice is stored.
         */
        private const val L = "16 12 14 17 18"
        private const val T = "18 14 16 19 20"
        private const val B = "17 13 15 18 19"
        /**
         * Shared by the detailed formats; the fourth uses it without tvCategory.
         */
        private val DETAILED = mapOf("tvCategory" to "18 14 16 19 21", "tvTitle" to "22 18 20 23 24",
            "tvDescription" to L, "tvAuthor" to L, "tvPublicationDate" to L)

        /** Per format: binding field of each sized text -> its sizes in sp for choices 0..4. */
        private val SIZES = listOf(
            mapOf("tvLive" to L, "tvBreakingNews" to B, "tvTitle" to T, "tvDescription" to L, "tvHour" to L),
            mapOf("tvLive" to L, "tvTitle" to T, "tvDescription" to L, "tvHour" to L),
            mapOf("tvLive" to L, "tvBreakingNews" to B, "tvTitle" to T, "tvHour" to L),
            mapOf("tvTitle" to "15 13 14 15 16", "tvDescription" to "17 15 16 17 18"),
            mapOf("tvTitle" to T),
            mapOf("tvLive" to L, "tvTitle" to T, "tvHour" to "15 11 13 16 17"),
            DETAILED, DETAILED, DETAILED, DETAILED - "tvCategory"
        )
    }
}
