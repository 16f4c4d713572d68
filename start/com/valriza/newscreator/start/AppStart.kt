/*
 * The app's start on this machine, where Robolectric is the device: it gives the app the
 * manifest's providers and the media store stand-in (stubs/), starts the activity of the
 * manifest's MAIN/LAUNCHER entry, and leaves a PNG of the screen as drawn, dialogs on top, in
 * target/. Run by the README's start command; it is not one of the tests.
 */
package com.valriza.newscreator.start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.android.providers.media.MediaProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = launch()
        val png = File("target/main-screen.png").absoluteFile
        png.outputStream().use { screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${activity.javaClass.name}; screen: $png")
    }

    companion object {
        /** Sets up, as a device would, the providers of the manifest and the media store. */
        fun setUpProviders() {
            val context = RuntimeEnvironment.getApplication()
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
            info.providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
            Robolectric.setupContentProvider(MediaProvider::class.java, "media")
            // Native graphics looks up its java.nio classes once, on first use. Done first on a
            // background thread (Picasso decodes on its own), it sometimes fails ("Class not found:
            // java/nio/...") and the JVM aborts.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        }

        /** Starts the launcher activity, as a device's home screen does. */
        fun launch(): Activity {
            setUpProviders()
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** Draws the activity's window and, centred on top, the dialog that shows last. */
        fun screenshot(activity: Activity): Bitmap {
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            screen.draw(canvas)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog: View ->
                canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
                dialog.draw(canvas)
            }
            return bitmap
        }
    }
}
