// The backend stand-in: serves on this machine every gRPC call, HTTP path and WebSocket the app uses.
package stubs.backend

import config.ApiConfig
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.Headers.Companion.headersOf
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import okio.GzipSource
import okio.buffer

/**
 * A small stand-in for the app's backend, keeping in memory what the app creates (conversations,
 * titles, pins, deletions and restores, share links, likes, uploads, posts, system prompts,
 * settings). It can't generate answers, images or video: a streamed reply repeats the prompt's
 * own words, a generated image is a plain solid PNG, a generation is a short progress sequence.
 *
 * Two servers: gRPC over HTTP/2 without TLS ([grpcUrl], the setting `backend.grpc`), and HTTP/1.1
 * with WebSocket for the placeholder hosts ([httpUrl], the setting `backend.http`): suggestions,
 * uploaded files, generated images, share pages, and the imagine socket.
 */
class BackendStandIn : AutoCloseable {
    val rpcs = StandInRpcs()
    private val grpc = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answerGrpc(request)
        }
    }
    private val web = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answerHttp(request)
        }
    }

    val grpcUrl: String get() = grpc.url("/").toString()
    val httpUrl: String get() = web.url("/").toString()

    /** Starts both servers; port 0 takes a free port. */
    fun start(grpcPort: Int = 0, httpPort: Int = 0): BackendStandIn {
        grpc.start(grpcPort)
        web.start(httpPort)
        return this
    }

    /** Points the app's setting (config.ApiConfig) at this stand-in. */
    fun pointAppHere(): BackendStandIn {
        System.setProperty("backend.grpc", grpcUrl)
        System.setProperty("backend.http", httpUrl)
        return this
    }

    override fun close() {
        grpc.shutdown()
        web.shutdown()
    }

    private fun answerGrpc(request: RecordedRequest): MockResponse {
        val rpc = rpcs.byPath[request.path]
            ?: return grpcStatus(12, "${request.path} is not served by the stand-in")
        return try {
            // Only the first length-prefixed message is read, so a client-streaming call would be
            // answered from its first message alone, where a gRPC server reads them all; a set
            // compressed flag is always taken as gzip, while gRPC uses whichever algorithm the
            // request's grpc-encoding header names.
            val compressed = request.body.readByte().toInt() != 0
            val message = request.body.readByteString(request.body.readInt().toLong())
            grpcAnswer(rpc, if (compressed) gunzip(message) else message)
        } catch (e: StandInRpcs.Status) {
            grpcStatus(e.code, e.message ?: "")
        }
    }

    private fun <Q, A> grpcAnswer(rpc: StandInRpcs.Rpc<Q, A>, message: ByteString): MockResponse {
        // Every answer is built under the lock and sent in one body once the call is done, so
        // calls run one after another and a server-streaming client gets all its messages
        // together, where a gRPC server can serve calls at once and send each message as it is
        // produced.
        val answers = synchronized(rpcs) { rpc.answer(rpc.request.decode(message)) }
        val body = Buffer()
        for (answer in answers) {
            val bytes = rpc.response.encodeByteString(answer)
            body.writeByte(0).writeInt(bytes.size).write(bytes)
        }
        return grpcStatus(0, null).setBody(body)
    }

    /** A reply's headers and its status in the trailers; a failure is all headers (trailers-only). */
    private fun grpcStatus(code: Int, message: String?): MockResponse {
        val response = MockResponse()
            .setHeader("content-type", "application/grpc")
            .setHeader("grpc-encoding", "identity")
        if (message == null) return response.setTrailers(headersOf("grpc-status", "$code"))
        return response.setHeader("grpc-status", "$code").setHeader("grpc-message", message)
    }

    private fun gunzip(bytes: ByteString) = GzipSource(Buffer().write(bytes)).buffer().readByteString()

    private fun answerHttp(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        synchronized(rpcs) {
            return when {
                path == "/ws/imagine/listen" -> MockResponse().withWebSocketUpgrade(ImagineSocketStandIn)
                path == "/suggestions" -> json(suggestions(url.queryParameter("q") ?: ""))
                path == VoiceTokens.PATH -> VoiceTokens.answer(request)
                path.startsWith("/share/") -> rpcs.sharePage(path.removePrefix("/share/"))
                    ?.let { MockResponse().setHeader("content-type", "text/html; charset=utf-8").setBody(it) }
                    ?: MockResponse().setResponseCode(404)
                else -> rpcs.files[path.removePrefix("/")]
                    ?.let { MockResponse().setHeader("content-type", it.file_mime_type).setBody(Buffer().write(rpcs.fileBytes.getValue(it.file_metadata_id))) }
                    ?: if (path.endsWith(".png") || path.endsWith(".jpg")) solidImage(path) else MockResponse().setResponseCode(404)
            }
        }
    }

    /** The query itself and two longer forms of it, as one group of suggestions. */
    private fun suggestions(query: String): String {
        val texts = if (query.isBlank()) emptyList() else listOf(query, "$query meaning", "$query news")
        val items = texts.joinToString(",") { "{\"displayText\":${quote(it)},\"query\":${quote(it)}}" }
        return "{\"suggestionGroups\":[{\"name\":\"Web\",\"searchSuggestions\":[$items]}]}"
    }

    private fun quote(text: String) = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    private fun json(body: String) = MockResponse().setHeader("content-type", "application/json").setBody(body)

    /** A plain 64x64 PNG of one colour, told from the path. */
    private fun solidImage(path: String): MockResponse {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(path.hashCode() and 0xFFFFFF)
        graphics.fillRect(0, 0, 64, 64)
        graphics.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return MockResponse().setHeader("content-type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }

    companion object {
        /** The README's start command: the stand-in on the ports that ApiConfig names by default. */
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("java.awt.headless", "true")
            val standIn = BackendStandIn().start(
                args.getOrNull(0)?.toInt() ?: ApiConfig.grpcUrl.port,
                args.getOrNull(1)?.toInt() ?: ApiConfig.httpUrl.port,
            )
            println("Backend stand-in: gRPC at ${standIn.grpcUrl}, HTTP and WebSocket at ${standIn.httpUrl} (Ctrl-C stops it)")
            Thread.currentThread().join()
        }
    }
}
