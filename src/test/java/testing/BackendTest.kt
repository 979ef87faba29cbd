package testing

import android.os.Looper
import lib.core.http.HttpRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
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

    /** Requests still running are cancelled and their callbacks run now, not in the next test. */
    @After
    fun stopBackend() {
        client().dispatcher.cancelAll()
        idleUntilAnswered()
        server.stop()
    }

    private fun client() = ReflectionHelpers.getStaticField<OkHttpClient>(HttpRequest::class.java, "CLIENT")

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

    /** Runs the main looper until every request sent so far has its answer handled. */
    fun idleUntilAnswered() {
        idleUntil("answers") { client().dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
