package testsupport

import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import backend.MerchantBackend
import com.lorneno.merchant.base.api.AppModel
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
}
