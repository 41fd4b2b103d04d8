/*
 * Runs the app from its launcher screen for a set time and follows every activity it starts. The
 * main looper is advanced in 100 ms steps, each after a real 100 ms sleep, so both posted work and
 * background threads get time. Whenever the app has recorded a started activity, that one becomes
 * the screen reported at the end. The system properties backend.port and start.seconds set the
 * port passed to the backend (default 0) and the run length (default 8 seconds).
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.MerchantBackend
import testsupport.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start, with Robolectric as the app's host: starts stubs/backend on 127.0.0.1 and points
 * AppModel.baseUrl at it, then launches the manifest's launcher activity (AppDroid.onCreate has
 * run), starts each activity the app asks for, drives the main looper, prints the screen it
 * reaches and saves a screenshot to target/start-screen.png. Not a test: README's start command
 * runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        Host.dropNestedMainLoop()
        Host.startBackend(Integer.getInteger("backend.port", 0))
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent is asserted non-null, so a manifest with no launcher activity fails
        // here.
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // start.seconds times 10 steps of 100 ms, so the default of 8 gives 80 steps.
        repeat(Integer.getInteger("start.seconds", 8) * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // At most one started activity is taken per step. The one it replaces is not finished,
            // only no longer reported.
            shadowOf(app).nextStartedActivity?.let { activity = launch(it) }
        }
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val dialog = ShadowDialog.getLatestDialog()
        // getLatestDialog can return a dismissed dialog, so its texts are printed only while it is
        // showing.
        if (dialog != null && dialog.isShowing) {
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        val root = activity.window.decorView
        // A root that was never laid out has a width or height of 0, which createBitmap rejects,
        // so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MerchantBackend.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * A view that is not VISIBLE skips its whole subtree, and only non-blank TextView texts are
     * collected in tree order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
