/*
 * Calls the app's backend wrappers over a real gRPC client from ApiConfig. All tests share one
 * BackendStandIn, started in @BeforeClass and closed in @AfterClass with its system properties
 * cleared. The tests cover starting MFA verification, storing the selected system prompt in user
 * settings, liking and unliking media posts, and listing and soft-deleting conversations. Because
 * the backend lives across tests, a test must not leave behind posts or conversations that another
 * test's exact list assertions would count.
 */
package app.backend

import app.auth2.MfaVerificationStarter
import app.component.GetUserSettingsCall
import app.component.GrokCustomizationPresetId
import app.component.SetUserSettingsCall
import app.grok.conversation2.ListConversationsCall
import app.grok.session.ServiceRegistry
import app.imagefeed3.CreateMediaPostCall
import app.imagefeed3.LikeMediaPostCall
import app.imagefeed3.ListMediaPostsCall
import app.imagefeed3.UnlikeMediaPostCall
import auth_frontend.AuthFrontendClient
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import config.ApiConfig
import grok_api.CreateConversationRequest
import grok_api.CreateMediaPostResponse
import grok_api.ListMediaPostsResponse
import grok_api.MediaPostSource
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import settings.SoftDeleteAllConversationsCall
import stubs.backend.BackendStandIn

/** The app's backend calls, through ApiConfig's gRPC client, against the stand-in on a free port. */
class BackendCallsTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        private lateinit var services: ServiceRegistry
        private lateinit var auth: AuthFrontendClient

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // pointAppHere runs before ApiConfig.grpcClient, so the client is built against
            // BackendStandIn. stopStandIn later clears the backend.grpc and backend.http
            // properties.
            standIn = BackendStandIn().start().pointAppHere()
            val grpc = ApiConfig.grpcClient(OkHttpClient())
            services = ServiceRegistry(grpc)
            auth = grpc.create(AuthFrontendClient::class)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            standIn.close()
            System.clearProperty("backend.grpc")
            System.clearProperty("backend.http")
        }
    }

    @Test
    fun mfaVerificationStartsForTheDeviceOrFailsWithItsStatus(): Unit = runBlocking {
        // The call object is built with a device id and then invoked with the client. An empty id
        // is refused with INVALID_ARGUMENT, which surfaces as GrpcException.
        val started = MfaVerificationStarter("device-7")(auth)
        assertEquals("challenge for device-7 at vendor.example", started.challenge)
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking
        // inside it.
        val refused = assertThrows(GrpcException::class.java) { runBlocking { MfaVerificationStarter("")(auth) } }
        assertEquals(GrpcStatus.INVALID_ARGUMENT, refused.grpcStatus)
    }

    @Test
    fun theSelectedSystemPromptIsStoredInTheUsersPreferences(): Unit = runBlocking {
        val settings = services.getSettingsClient()
        SetUserSettingsCall(settings, GrokCustomizationPresetId.FORMAL)
        // FORMAL is stored as the preference value "formal" under selectedSystemPromptId.
        assertEquals("formal", GetUserSettingsCall(settings).preferences?.get("selectedSystemPromptId"))
        // No selection keeps the key, with no value.
        SetUserSettingsCall(settings, null)
        val preferences = GetUserSettingsCall(settings).preferences!!
        assertTrue(preferences.containsKey("selectedSystemPromptId"))
        assertEquals(null, preferences["selectedSystemPromptId"])
    }

    @Test
    fun likedPostsAreListedUntilUnliked(): Unit = runBlocking {
        val media = services.mediaService
        // The call returns a general response type, hence the cast. post is nullable in the
        // response and must be set for a created post.
        val post = (CreateMediaPostCall("generated/image-1.png")(media) as CreateMediaPostResponse).post!!
        LikeMediaPostCall(post.id)(media)
        val liked = ListMediaPostsCall(20, null, MediaPostSource.MEDIA_POST_SOURCE_LIKED)(media) as ListMediaPostsResponse
        assertEquals(listOf(post.id), liked.posts.map { it.id })
        // like_status is nullable, so it is compared with true rather than passed to assertTrue.
        assertEquals(true, liked.posts.single().user_interaction_status?.like_status)

        UnlikeMediaPostCall(post.id)(media)
        val after = ListMediaPostsCall(20, null, MediaPostSource.MEDIA_POST_SOURCE_LIKED)(media) as ListMediaPostsResponse
        assertEquals(emptyList<String>(), after.posts.map { it.id })
        val missing = assertThrows(GrpcException::class.java) { runBlocking { LikeMediaPostCall("no-such-post")(media) } }
        assertEquals(GrpcStatus.NOT_FOUND, missing.grpcStatus)
    }

    @Test
    fun conversationsAreListedByPinAndGoneWhenAllAreDeleted(): Unit = runBlocking {
        val chat = services.chatClient()
        val created = chat.CreateConversation().execute(CreateConversationRequest("", false))
        // The second argument filters by pin: null lists every conversation, while true lists only
        // pinned ones, and the new conversation is not among them.
        assertEquals(listOf(created.conversation_id), chat.ListConversationsCall(null, null).conversations.map { it.conversation_id })
        assertEquals(emptyList<String>(), chat.ListConversationsCall(null, true).conversations.map { it.conversation_id })

        // After the soft delete, even the listing with false is empty.
        SoftDeleteAllConversationsCall()(chat)
        assertEquals(emptyList<String>(), chat.ListConversationsCall(null, false).conversations.map { it.conversation_id })
    }
}
