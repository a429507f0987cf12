/*
 * Talks to the backend's socket through the app graph's imagine socket bus. Sending a feed request
 * connects the bus, and the replies arrive as frames on eventFlowView. A text request with a
 * prompt yields two image frames and four json progress frames. A text request with an empty
 * prompt yields one error frame carrying the request id and a rejection code. Each test starts a
 * fresh backend before it runs and closes it afterwards, clearing the properties that route the
 * app to it.
 */
package app.imagine.socket

import app.grok.imageedit.Connected
import app.grok.imageedit.Disconnected
import app.di.AppGraph
import app.imagefeed.protocol.FeedRequestType
import app.imagefeed.requests.buildFeedRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The imagine socket's bus of the app-wide graph against the backend stand-in's socket. */
@RunWith(RobolectricTestRunner::class)
class ImagineSocketTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    @Test
    fun aRequestConnectsTheSocketAndItsImagesComeBackAsFrames(): Unit = runBlocking {
        val bus = AppGraph.component.imagineSocketBus.get()
        // Collection is started before the send, with yield letting it subscribe, so the first
        // frames are not missed; take(6) ends it after the six expected frames.
        val frames = async { withTimeout(30_000) { bus.eventFlowView.take(6).toList() } }
        yield()
        assertTrue(bus.send(buildFeedRequest(FeedRequestType.TEXT, "a red fox", false, "r1", null)).isSuccess)
        // The state is already Connected when send returns success, so connecting happens within
        // send itself.
        assertEquals(Connected, bus.connectionState.value)

        // Each frame is handed on from its own coroutine, so frames may come in any order.
        val received = frames.await()
        assertEquals(listOf("image", "image", "json", "json", "json", "json"), received.map { it.type }.sorted())
        // Each image reports 50 and then 100, giving two of each once the values are sorted across
        // the out-of-order frames.
        assertEquals(listOf(50, 50, 100, 100), received.filter { it.type == "json" }.map { it.progress }.sorted())
        // batchIndex tells apart the two images of the one request; index 0 is the one whose
        // fields are checked.
        val image = received.single { it.type == "image" && it.batchIndex == 0 }
        assertEquals(listOf("r1", "a red fox", 0), listOf(image.groupId, image.prompt, image.batchIndex))
        assertTrue(image.imageUrl.endsWith(".png"))

        bus.disconnect()
        assertEquals(Disconnected, bus.connectionState.value)
    }

    @Test
    fun aPromptlessTextRequestIsRefused(): Unit = runBlocking {
        val bus = AppGraph.component.imagineSocketBus.get()
        val frame = async { withTimeout(30_000) { bus.eventFlowView.first() } }
        yield()
        bus.send(buildFeedRequest(FeedRequestType.TEXT, "", false, "r2", null))
        // The send's own result is not checked here; the refusal arrives as an error frame keyed
        // by the request id r2.
        assertEquals(listOf("error", "r2", "IMAGE_QUERY_REJECTED"), frame.await().let { listOf(it.type, it.requestId, it.code) })
        bus.disconnect()
    }
}
