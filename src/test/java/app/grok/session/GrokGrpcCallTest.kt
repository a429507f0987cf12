package app.grok.session

import app.auth.Credentials
import app.auth2.PurchaseRepository
import app.di.AppGraph
import app.result.ImageFailure
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import config.ApiConfig
import grok_api.AddResponseRequest
import grok_api.AddResponseResponse
import grok_api.CreateConversationRequest
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import logging.LogException
import logging.LogLevel
import logging.Logger
import logging.LoggerRegistry
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** A streaming call after the sign-in step, against the backend stand-in, with the app graph's credentials and analytics. */
@RunWith(RobolectricTestRunner::class)
class GrokGrpcCallTest {
    private lateinit var standIn: BackendStandIn
    private lateinit var services: ServiceRegistry
    /**
     * Every call in these tests is handed this scope, and stop cancels it so no stream outlives
     * its test.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * One entry per error log call, as the flow name, a space, then the exception's message; the
     * last test reads the newest entry.
     */
    private val errors = ArrayList<String>()

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        services = ServiceRegistry(ApiConfig.grpcClient(OkHttpClient()))
        // Only error records anything; the other levels are no-ops, so the list holds errors
        // alone.
        LoggerRegistry.loggers["test"] = object : Logger {
            override val level = LogLevel.Error
            override fun debug(flowName: String?, text: String) {}
            override fun info(tag: String?, message: String, throwable: Exception?) {}
            override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) {}
            // For example, flow name "GrokGrpcService" with a message starting "GrokGrpcService:
            // GROK gRPC call error: " gives the entry the last test expects.
            override fun error(flowName: String?, throwable: LogException?, text: String?) { errors += "$flowName ${throwable?.message}" }
            override fun flush(message: String) {}
        }
    }

    @After
    fun stop() {
        scope.cancel()
        LoggerRegistry.loggers.remove("test")
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /** The sign-in step of the app's credentials, whose session start runs [startSession]. */
    private fun signIn(startSession: suspend (Credentials) -> Unit) =
        PurchaseRepository(AppGraph.component.credentialsRepository.get(), startSession)

    /**
     * Runs one AddResponse stream to its end and returns every value it emitted, in order. The
     * cast lets the typed AddResponse call pass as the general streaming call the factory must
     * return.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emitted(signIn: PurchaseRepository, request: AddResponseRequest): List<Any?> = runBlocking {
        val out = ArrayList<Any?>()
        GrokGrpcCall(
            services.chatClient(), AppGraph.component.grokAnalytics.get(), "add_response", signIn,
            { it.AddResponse() as GrpcStreamingCall<Message<*, *>, *> }, scope, request,
        ).collectInto(FlowCollector { out += it })
        out
    }

    @Test
    fun anIoFailureOfTheSignInStepIsTriedAgainBeforeTheStreamOpens() {
        var attempts = 0
        // Throws on the first two runs and returns on the third, so three attempts means the IO
        // failure was retried twice before the stream opened.
        val signIn = signIn { if (++attempts < 3) throw IOException("offline") }
        val conversation = runBlocking { services.chatClient().CreateConversation().execute(CreateConversationRequest()) }

        val out = emitted(signIn, AddResponseRequest(conversation_id = conversation.conversation_id, message = "hello there"))

        assertEquals(3, attempts)
        // Drops responses without a token, keeping the streamed pieces "hello" and " there" of the
        // message "hello there".
        assertEquals(listOf("hello", " there"), out.map { (it as AddResponseResponse).token }.filter { !it.isNullOrEmpty() })
        // Once the step succeeded, later calls don't run it again.
        emitted(signIn, AddResponseRequest(conversation_id = conversation.conversation_id, message = "again"))
        assertEquals(3, attempts)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aCallRefusedBeforeItsRequestIsHandedOnStillBecomesAFailureValue() {
        // Refused at once: the call often fails before the request goes to it.
        System.setProperty("backend.grpc", "http://127.0.0.1:9")
        val refused = ServiceRegistry(ApiConfig.grpcClient(OkHttpClient()))
        // Whether the refusal comes before or after the request is handed to the call varies from
        // run to run, so many runs cover both orders; each must end in exactly one failure value.
        repeat(60) {
            val out = runBlocking {
                ArrayList<Any?>().also { out ->
                    GrokGrpcCall(refused.chatClient(), AppGraph.component.grokAnalytics.get(), "add_response", signIn {},
                        { it.AddResponse() as GrpcStreamingCall<Message<*, *>, *> }, scope,
                        AddResponseRequest(conversation_id = "any")).collectInto(FlowCollector { out += it })
                }
            }
            // Exactly one value, a failure whose exception is an IOException, not a thrown error.
            assertTrue((out.single() as ImageFailure).exceptionOrNull() is IOException)
        }
    }

    @Test
    fun ioAndGrpcFailuresBecomeFailureValuesAndOtherFailuresAreThrown() {
        var attempts = 0
        val offline = IOException("offline")
        // The step always fails, so the call gives up after three attempts and emits the step's
        // own exception.
        val failed = emitted(signIn { attempts++; throw offline }, AddResponseRequest(conversation_id = "any"))
        assertEquals(3, attempts)
        // The very instance thrown by the step, not a wrapper.
        assertSame(offline, (failed.single() as ImageFailure).exceptionOrNull())

        // The stand-in answers NOT_FOUND for a conversation it doesn't hold.
        val missing = emitted(signIn {}, AddResponseRequest(conversation_id = "missing", message = "hi")).single() as ImageFailure
        val status = missing.exceptionOrNull() as GrpcException
        assertEquals(GrpcStatus.NOT_FOUND, status.grpcStatus)
        // The failure's text carries a "GROK gRPC error: " prefix.
        assertTrue(missing.failure, missing.failure!!.startsWith("GROK gRPC error: "))
        // The same failure is logged as well, ending with the status name and the exception's own
        // gRPC message.
        assertTrue(errors.last(), errors.last().startsWith("GrokGrpcService GrokGrpcService: GROK gRPC call error: ") &&
            errors.last().endsWith("grpc status: NOT_FOUND, grpc message: ${status.grpcMessage}"))

        val refused = IllegalStateException("no account")
        // A failure that is neither IO nor gRPC escapes collectInto as the very exception the step
        // threw.
        assertSame(refused, assertThrows(IllegalStateException::class.java) { emitted(signIn { throw refused }, AddResponseRequest()) })
    }
}
