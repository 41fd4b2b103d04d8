/*
 * Drives the app under Robolectric for UI tests. It removes one queued AppDroid message from the
 * main queue, starts the local backend and points AppModel at it, then advances the main looper in
 * small steps while drawing every attached window. It also imitates user input: taps, scrolling
 * into sight, permission answers and SMS sign-in. tap checks that a view is shown, sized, readable
 * and on screen, sends a touch down through its root, and then walks the ViewGroup touch-target
 * chain to see who took the touch before it sends an up or a cancel. Several helpers read private
 * framework fields by reflection, so they depend on the Android classes that Robolectric loads.
 */
package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Message
import android.os.MessageQueue
import backend.MerchantBackend
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.base.framework.InfoResult
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host's part under Robolectric, shared by the start and the tests. */
object Host {

    /**
     * AppDroid.onCreate posts a nested Looper.loop() that takes over a device's main thread (to
     * swallow Toast crashes). Here the host drives the main looper itself, so it drops that one
     * message before running anything; nothing else is changed.
     */
    fun dropNestedMainLoop() {
        val queue = Looper.getMainLooper().queue
        // mMessages is the head of the queue's singly linked list of pending messages, and
        // Message.next links each message to the one after it. Both fields are private, so they
        // are opened by reflection.
        val head = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        var previous: Message? = null
        var message = head.get(queue) as Message?
        while (message != null) {
            val following = next.get(message) as Message?
            if (message.callback?.javaClass?.name?.startsWith("com.lorneno.merchant.AppDroid") == true) {
                // Unlinking the head moves mMessages on to the following message; otherwise the
                // previous message is made to skip over this one.
                if (previous == null) head.set(queue, following) else next.set(previous, following)
                return
            }
            previous = message
            message = following
        }
    }

    /**
     * This is 0 before the first start, which asks for any free port. After that it holds the port
     * that was last bound, so the next startBackend tries that port first.
     */
    private var lastPort = 0

    /**
     * Starts stubs/backend on 127.0.0.1 and points the app at it: on the port of the test before
     * where it is free, so screens that earlier tests left open reach this server, not a closed one.
     */
    fun startBackend(port: Int = lastPort): Int {
        // If starting on the requested port throws UncheckedIOException, the server starts again
        // on port 0. A failure on that second try propagates to the caller.
        val bound = try { MerchantBackend.start(port) } catch (e: java.io.UncheckedIOException) { MerchantBackend.start(0) }
        lastPort = bound
        AppModel.baseUrl = "http://127.0.0.1:$bound"
        return bound
    }

    /**
     * Lets network answers arrive (they come on background threads) while driving the main looper,
     * and draws the windows as a device's frames do (a ViewPager's page change ends in its draw).
     */
    fun run(millis: Long) {
        // The loop measures wall-clock time, not the looper's clock. Each round sleeps 50 ms so
        // background threads can answer, then advances the paused main looper by 50 ms and draws,
        // so run(500) makes about ten rounds.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawWindows()
        }
    }

    /**
     * drawWindows draws every window into this one shared 1x1 bitmap. The pixels are thrown away,
     * and only the side effects of the draw calls matter.
     */
    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    private fun drawWindows() {
        // WindowManagerGlobal is a hidden class, so it is looked up by name. Its private mViews
        // list holds the root view of each added window and is read by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The list is copied before the loop, so windows that are added or removed during a draw
        // do not disturb it. Roots that are detached or not laid out yet (width 0) are skipped.
        views.toList().filterIsInstance<View>().filter { it.isAttachedToWindow && it.width > 0 }.forEach { it.draw(frame) }
    }

    /**
     * Taps view as a finger does: fails when it is not shown, has no width or height, its words are
     * cut off (checkReadable), or its centre lies outside its window or the screen, or under another
     * view that takes the touch; otherwise sends a touch down and up at that centre through its
     * window.
     */
    fun tap(view: View) {
        // Advancing 16 ms, about one frame, lets pending layout and posted work run, so the sizes
        // and positions read below are current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val name = describe(view)
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
        checkReadable(view)
        val root = view.rootView
        val inWindow = IntArray(2).also { view.getLocationInWindow(it) }
        val onScreen = IntArray(2).also { view.getLocationOnScreen(it) }
        // The centre is computed in window coordinates, which is what the root's
        // dispatchTouchEvent expects. For example, a 200x80 view at (40, 600) in its window gives
        // (140, 640).
        val x = inWindow[0] + view.width / 2f
        val y = inWindow[1] + view.height / 2f
        val screen = view.resources.displayMetrics
        // The centre in screen coordinates is used only for the off-screen check below.
        val screenX = onScreen[0] + view.width / 2f
        val screenY = onScreen[1] + view.height / 2f
        check(x >= 0 && y >= 0 && x < root.width && y < root.height) {
            "$name: its centre ($x, $y) lies outside its window (${root.width}x${root.height})"
        }
        check(screenX >= 0 && screenY >= 0 && screenX < screen.widthPixels && screenY < screen.heightPixels) {
            "$name: its centre ($screenX, $screenY) lies off the screen (${screen.widthPixels}x${screen.heightPixels})"
        }
        val time = SystemClock.uptimeMillis()
        // The touch down goes to the root as the window would send it. Only when something
        // consumed it is there a chain of touch targets to inspect.
        val consumed = root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        val target = if (consumed) touchTarget(root) else null
        // The tap reaches view when the touch target is view itself, one of its ancestors
        // (contains(target, view)) or one of its descendants (contains(view, target)).
        val reached = target != null && (target === view || contains(target, view) || contains(view, target))
        // A miss fails only when another view took the touch or view has a click listener. A
        // listener-less view that nobody consumed, such as plain text, still gets the up event.
        // Before failing, a cancel is sent so the down does not stay open in whichever view took
        // it.
        if (!reached && (target != null || view.hasOnClickListeners())) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_CANCEL, x, y, 0))
            error("$name lies under ${target?.let { describe(it) } ?: "a view that lets no touch through"}")
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // This runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails when the view's words do not fit its height or its sides are cut off; only native
     * graphics measure text.
     */
    fun checkReadable(view: View) {
        (view as? android.widget.TextView)?.takeIf { it.text.isNotBlank() && it !is android.widget.EditText && it.paint.fontSpacing > 0 }?.let {
            // The visible rect is only as wide as the view when no parent or window clips either
            // side.
            val seen = android.graphics.Rect().also { rect -> it.getGlobalVisibleRect(rect) }
            // layout.height is the height of all text lines, and it must fit in the height left
            // after the compound paddings. For example, two 40 px lines in a 100 px view with 12
            // px top and bottom gives 80 > 76, so the check fails.
            check(it.layout.height <= it.height - it.compoundPaddingTop - it.compoundPaddingBottom && seen.width() == it.width) {
                "${describe(view)}: its words are cut off"
            }
        }
    }

    /**
     * Answers the system's permission prompt on [activity] as the user would, allowing or denying
     * all that it asked, and delivers the answer as the system does: as the prompt's result.
     */
    fun answerPermissionPrompt(activity: android.app.Activity, allowed: Boolean) {
        // This is the permission list the activity last requested, as Robolectric's shadow
        // recorded it.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // Granting on the application makes later permission checks succeed. A denial revokes
        // nothing that was granted before.
        if (allowed) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(*asked)
        val answer = if (allowed) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        // The answer is delivered as the result of the intent that the request started for a
        // result, with one code per name. For example, three denied permissions give [-1, -1, -1],
        // because PERMISSION_DENIED is -1 and PERMISSION_GRANTED is 0.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { answer }))
    }

    /** Scrolls the view into sight as a finger would, then taps it. */
    fun tapInSight(view: View) {
        // With immediate set to true, the parents scroll without animation, so the view's position
        // is final before tap measures it.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        tap(view)
    }

    /** The window of the dialog fragment shown last. */
    fun openDialog(activity: androidx.fragment.app.FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .last { it.dialog?.isShowing == true }.dialog!!.window!!.decorView

    /** The view that took the last touch down: the end of the windows' chain of touch targets. */
    private fun touchTarget(root: View): View {
        // mFirstTouchTarget heads each ViewGroup's list of children that took the current gesture.
        // Following the first entry's child from the root down ends at the innermost view that
        // consumed the down, or at a group with no target, which took the touch itself.
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        var view = root
        while (view is ViewGroup) {
            val target = first.get(view) ?: return view
            // The chain's entries are private TouchTarget objects, so their child field is read by
            // reflection.
            view = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
        }
        return view
    }

    /**
     * The result is true only when group is a strict ancestor of view; a view does not contain
     * itself.
     */
    private fun contains(group: View, view: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === group) return true
            parent = parent.parent
        }
        return false
    }

    private fun describe(view: View): String {
        // Ids of 0 or less, and ids that have no resource name, add no #name part. For example, a
        // Button with id ok and text "OK" is described as Button #ok "OK".
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? android.widget.TextView)?.text?.takeIf { it.isNotBlank() }
        return "${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}"
    }

    /** Signs in by SMS code as the app does; answers the merchant info the sign-in loaded. */
    fun signIn(phone: String): InfoResult<*>? {
        val auth = AuthModel()
        auth.sendCode(phone)
        // The first pause lets the send-code request answer before the code is read. The second
        // pause gives the sign-in, and the merchant info it loads, time to arrive.
        run(500)
        // When no code was recorded for the phone, an empty code is sent.
        auth.signIn(phone, MerchantBackend.lastCode(phone) ?: "")
        run(800)
        return auth.merchantInfoLive.value
    }

    /** The first picture under view that carries a click listener (a banner page's link). */
    fun clickableImage(view: View): View? = when {
        view is ImageView && view.hasOnClickListeners() -> view
        // The search is depth first in child order and returns null when no clickable ImageView is
        // found.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickableImage(view.getChildAt(it)) }
        else -> null
    }
}
