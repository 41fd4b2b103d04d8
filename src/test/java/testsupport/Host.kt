package testsupport

import android.os.Looper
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
        val head = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        var previous: Message? = null
        var message = head.get(queue) as Message?
        while (message != null) {
            val following = next.get(message) as Message?
            if (message.callback?.javaClass?.name?.startsWith("com.lorneno.merchant.AppDroid") == true) {
                if (previous == null) head.set(queue, following) else next.set(previous, following)
                return
            }
            previous = message
            message = following
        }
    }

    private var lastPort = 0

    /**
     * Starts stubs/backend on 127.0.0.1 and points the app at it: on the port of the test before
     * where it is free, so screens that earlier tests left open reach this server, not a closed one.
     */
    fun startBackend(port: Int = lastPort): Int {
        val bound = try { MerchantBackend.start(port) } catch (e: java.io.UncheckedIOException) { MerchantBackend.start(0) }
        lastPort = bound
        AppModel.baseUrl = "http://127.0.0.1:$bound"
        return bound
    }

    /** Lets network answers arrive (they come on background threads) while driving the main looper. */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Signs in by SMS code as the app does; answers the merchant info the sign-in loaded. */
    fun signIn(phone: String): InfoResult<*>? {
        val auth = AuthModel()
        auth.sendCode(phone)
        run(500)
        auth.signIn(phone, MerchantBackend.lastCode(phone) ?: "")
        run(800)
        return auth.merchantInfoLive.value
    }

    /** The first picture under view that carries a click listener (a banner page's link). */
    fun clickableImage(view: View): View? = when {
        view is ImageView && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickableImage(view.getChildAt(it)) }
        else -> null
    }
}
