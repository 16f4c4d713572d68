/*
 * Robolectric tests that start the launcher through AppStart.launch, tap its buttons and check the
 * dialogs they show and the activities they start. click performs the tap and idles the main
 * looper so fragment transactions and dialog shows have run. latestDialog picks the newest dialog,
 * and the activity's shadow hands out started intents one at a time. Startup notes are steered by
 * writing the two show-again flags through SharedPreferencesUtils before launch.
 */
package com.valriza.newscreator.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valriza.newscreator.R
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat1Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat2Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat3Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat4Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat5Activity
import com.valriza.newscreator.activities.breakingnews.BreakingNewsFormat6Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat1Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat2Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat3Activity
import com.valriza.newscreator.activities.detailednews.DetailedNewsFormat4Activity
import com.valriza.newscreator.start.AppStart
import com.valriza.newscreator.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs every task already posted to the main looper; without it, a dialog fragment shown by a
     * tap is not yet on screen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws ClassCastException if the newest dialog is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * With both flags false no note opens, so the next dialog a test reads is the one its own tap
     * opened.
     */
    private fun startWithoutNotes(): MainActivity {
        SharedPreferencesUtils.setBooleanValuePrefs("prefShowAppInfoAgain", false)
        SharedPreferencesUtils.setBooleanValuePrefs("prefShowMemezimAdsAgain", false)
        return AppStart.launch() as MainActivity
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun startShowsTheButtonsAndEachNoteUntilItsButtonClearsIt() {
        // Robolectric gives each test a fresh application, so the flags start unset and read their
        // default of true.
        val activity = AppStart.launch()
        for (id in listOf(R.id.btBreakingNews, R.id.btDetailedNews, R.id.btSavedImages, R.id.btMoreApps, R.id.btVideoCreator)) {
            assertEquals(View.VISIBLE, activity.findViewById<Button>(id)!!.visibility)
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adMain_AdView)!!.visibility)
        val note = latestDialog()
        assertEquals(activity.getString(R.string.dialog_app_information_message),
            note.findViewById<TextView>(android.R.id.message)!!.text.toString())
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(SharedPreferencesUtils.getBooleanValuePrefs("prefShowAppInfoAgain", true))

        // On the second launch the app note flag is now false, so the other note is shown.
        AppStart.launch()
        val memezim = latestDialog()
        // The identity check keeps the assertion from passing on the dismissed first dialog.
        assertTrue(memezim !== note && memezim.isShowing)
        assertEquals(activity.getString(R.string.button_view_on_play_store),
            memezim.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        memezim.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(SharedPreferencesUtils.getBooleanValuePrefs("prefShowMemezimAdsAgain", true))

        AppStart.launch()
        // No new dialog opened, so the newest one is still the dismissed note.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun eachFormatPictureStartsItsFormatAndCancelStartsNothing() {
        val activity = startWithoutNotes()
        // Maps each button to its format screens in picker order. Picture i+1 must start entry i,
        // and the detailed list uses only the first four picture ids.
        val pickers = mapOf(
            R.id.btBreakingNews to listOf(BreakingNewsFormat1Activity::class.java, BreakingNewsFormat2Activity::class.java,
                BreakingNewsFormat3Activity::class.java, BreakingNewsFormat4Activity::class.java,
                BreakingNewsFormat5Activity::class.java, BreakingNewsFormat6Activity::class.java),
            R.id.btDetailedNews to listOf(DetailedNewsFormat1Activity::class.java, DetailedNewsFormat2Activity::class.java,
                DetailedNewsFormat3Activity::class.java, DetailedNewsFormat4Activity::class.java))
        val formatIds = listOf(R.id.ivFormat1, R.id.ivFormat2, R.id.ivFormat3, R.id.ivFormat4, R.id.ivFormat5, R.id.ivFormat6)
        for ((button, formats) in pickers) {
            formats.forEachIndexed { i, format ->
                click(activity, button)
                val picker = latestDialog()
                picker.findViewById<View>(formatIds[i])!!.performClick()
                idle()
                // nextStartedActivity removes the intent it returns, so each check sees only the
                // starts since the previous one.
                assertEquals(format.name, shadowOf(activity).nextStartedActivity.component!!.className)
                assertFalse(picker.isShowing)
            }
            click(activity, button)
            // The picker's positive button closes it without choosing a format; the null below
            // shows that no start followed.
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertFalse(latestDialog().isShowing)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun moreAppsOpensTheStoreAndFallsBackToTheWebPage() {
        val activity = startWithoutNotes()
        click(activity, R.id.btMoreApps)
        latestDialog().findViewById<View>(R.id.btViewSnakeGame)!!.performClick()
        assertEquals(Uri.parse("market://details?id=com.valriza.snakegame"), shadowOf(activity).nextStartedActivity.data)

        // With no store app, only a browser answers.
        val web = Uri.parse("https://play.google.com/store/apps/details?id=com.valriza.snakegame")
        // With checked activities, an intent that nothing resolves makes startActivity throw
        // ActivityNotFoundException. Only the web URL is given a resolver, so the store intent
        // fails and the web page is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        click(activity, R.id.btMoreApps)
        latestDialog().findViewById<View>(R.id.btViewSnakeGame)!!.performClick()
        assertEquals(web, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun videoCreatorShowsTheMemezimNoteWhoseButtonOpensTheStore() {
        val activity = startWithoutNotes()
        click(activity, R.id.btVideoCreator)
        // The positive button of this note is expected to open the store entry and close the note.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Uri.parse("market://details?id=com.valriza.memezim"), shadowOf(activity).nextStartedActivity.data)
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun savedImagesButtonOpensTheGallery() {
        val activity = startWithoutNotes()
        click(activity, R.id.btSavedImages)
        assertEquals(SavedImagesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
