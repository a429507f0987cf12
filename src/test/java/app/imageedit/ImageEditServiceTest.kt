package app.imageedit

import app.di.AppGraph
import app.grok.imageedit.ResponseId
import app.media.AspectRatio
import app.result.ImageFailure
import app.result.ImageSuccess
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.ConversationId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Image edit requests of the app-wide graph against the backend stand-in on free ports. */
@RunWith(RobolectricTestRunner::class)
class ImageEditServiceTest {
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

    /**
     * A null context starts a new conversation; toList blocks until the flow completes.
     */
    private fun edit(context: ImageEditConversationContext?): List<Any?> = runBlocking {
        AppGraph.component.imageEditService.get().createConversation("file-1", "make the sky green", context).toList()
    }

    @Test
    fun anEditRequestStreamsTheImagesDimensionsAndProgress() {
        // The casts throw if any element is a failure, so every response must be a success.
        val responses = edit(null).map { (it as ImageSuccess<*>).value as ImageEditResponse }
        val conversation = responses.first().conversationId
        assertTrue(responses.all { it.conversationId == conversation })
        val updates = responses.map { it.response }
        // 1024 by 768, an aspect ratio of about 1.333.
        assertEquals(AspectRatio(1024f / 768f), updates.filterIsInstance<DimensionsInfo>().single().aspectRatio)
        val progress = updates.filterIsInstance<ProgressUpdate>()
        assertEquals(listOf(25, 50, 100), progress.map { it.progress })
        assertTrue(progress.all { it.imageUrl.endsWith(".png") && it.imageId == progress[0].imageId })

        // A further edit continues the same conversation from the last response.
        val next = ImageEditConversationContext(conversation, progress.last().responseId)
        val followUp = edit(next).map { (it as ImageSuccess<*>).value as ImageEditResponse }
        assertEquals(setOf(conversation), followUp.map { it.conversationId }.toSet())
    }

    @Test
    fun anEditOfAnUnknownConversationEndsInItsFailure() {
        // The failure is the flow's only element.
        val failure = edit(ImageEditConversationContext(ConversationId("no-such-conversation"), ResponseId("r"))).single() as ImageFailure
        assertEquals(GrpcStatus.NOT_FOUND, (failure.cause as GrpcException).grpcStatus)
    }
}
