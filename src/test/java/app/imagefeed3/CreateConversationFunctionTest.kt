/*
 * Checks CreateConversationFunction used as a one-argument suspend function. Given the service
 * registry's chat client, it returns a streaming call for the create-and-respond method. Given any
 * other object, it throws a ClassCastException.
 */
package app.imagefeed3

import app.grok.session.ServiceRegistry
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcStreamingCall
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CreateConversationFunctionTest {
    /**
     * The unchecked cast only retypes the object so it can be invoked with an arbitrary argument,
     * and runBlocking drives that suspend call to its result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(client: Any): Any? = runBlocking {
        (CreateConversationFunction(2, null) as suspend (Any) -> Any?).invoke(client)
    }

    @Test
    fun givenTheChatClientItOpensTheCreateAndRespondStream() {
        val grpc = GrpcClient.Builder().client(OkHttpClient()).baseUrl("http://localhost/").build()
        val call = run(ServiceRegistry(grpc).chatClient()) as GrpcStreamingCall<*, *>

        assertEquals("/grok_api.Chat/CreateConversationAndRespond", call.method.path)
    }

    @Test
    fun anythingButAChatClientFails() {
        assertThrows(ClassCastException::class.java) { run("not a client") }
    }
}
