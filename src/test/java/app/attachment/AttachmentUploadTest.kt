/*
 * Sends chat messages with a content URI attachment through the graph's ChatController, against
 * BackendStandIn. For a readable file, the test checks that fileUploads records its metadata and
 * that its bytes reach the backend. It also checks that the stored turn lists the upload id while
 * the UI still shows the device URI. An unreadable URI ends the turn with an error before any
 * conversation is created or any bytes are sent. Each test clears the active conversation first,
 * so state from an earlier test does not carry over, and closes the controller and BackendStandIn
 * afterwards.
 */
package app.attachment

import android.net.Uri
import app.chat3.ChatController
import app.chat3.ChatUiState
import app.chat3.StateHolder
import app.chat3.getConversation
import app.di.AppGraph
import app.model.MediaRef
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** A message's attachments uploaded through the graph's chat controller to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AttachmentUploadTest {
    private lateinit var standIn: BackendStandIn
    private lateinit var chat: ChatController

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        (AppGraph.component.activeConversationState.get() as StateHolder).primary.value = null
        chat = AppGraph.component.chatController.get()
    }

    @After
    fun stop() {
        chat.close()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /**
     * Polls until the predicate holds, then reads the state again, so the returned value is at
     * least as new as the one that passed.
     */
    private fun awaitState(done: (ChatUiState) -> Boolean): ChatUiState {
        AppGraph.waitFor { done(chat.uiState.value) }
        return chat.uiState.value
    }

    @Test
    fun aMessagesDeviceFileIsUploadedAndTheTurnShowsItLocally() {
        val uri = "content://app.files/notes.txt"
        // Robolectric's content resolver serves these bytes for this exact URI only. The second
        // test's URI has nothing registered, so it cannot be read.
        shadowOf(AppGraph.application.contentResolver).registerInputStream(Uri.parse(uri), ByteArrayInputStream("tide table".toByteArray()))

        chat.sendMessage("read my notes", setOf(MediaRef(uri, "")))
        val state = awaitState { it.messages.lastOrNull()?.agentMessage?.modelResponse != null }

        val uploads = AppGraph.component.fileUploads.get()
        // resolvedUrls maps an upload id back to the device URI. single() fails if the file was
        // uploaded zero times or more than once.
        val (id, metadata) = uploads.fileMetadata.entries.single { uploads.resolvedUrls[it.key] == uri }
        assertEquals("notes.txt", metadata.file_name)
        assertEquals("tide table".encodeUtf8(), standIn.rpcs.fileBytes[id])
        val item = state.messages.single()
        assertEquals(listOf(uri), item.userMessage.fileAttachments.map { it.uri })
        // getConversation suspends, hence runBlocking. The backend's first turn must name the
        // upload by its id, not by its URI.
        val turns = runBlocking { AppGraph.component.grokConversationRepo.get().getConversation(state.conversationId!!, true) }
        assertEquals(listOf(id), turns.getOrThrow().first().file_attachments)
    }

    @Test
    fun aFileThatCantBeReadEndsTheTurnWithAnErrorAndSendsNothing() {
        chat.sendMessage("read my notes", setOf(MediaRef("content://app.files/missing.txt", "")))
        val state = awaitState { it.messages.lastOrNull()?.error != null }

        assertEquals("read my notes", state.messages.single().userMessage.message)
        assertNull(state.conversationId)
        assertTrue(standIn.rpcs.fileBytes.isEmpty())
    }
}
