package testing

import android.os.Looper
import lib.core.http.HttpRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.time.Duration

/** Starts the backend stand-in on 127.0.0.1 for each test and points the app at it. */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        HttpRequest.baseUrl = server.baseUrl()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    fun idleUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
