// Part media of the backend stand-in: the imagine socket (wss://socket.example/ws/imagine/listen).
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The imagine socket. A "request" frame (requestId, requestType "text" or "scroll", prompt) is answered
 * with [IMAGES_PER_REQUEST] image jobs: for each, "json" frames with the job's progress (50, then 100),
 * then an "image" frame whose URL names a plain solid PNG (`https://assets.example/imagine/<job>.png`,
 * served by [BackendStandIn]). A text request without a prompt is refused with an "error" frame
 * (code IMAGE_QUERY_REJECTED). A "reset" frame needs no answer. [received] keeps every frame's type.
 */
object ImagineSocketStandIn : WebSocketListener() {
    const val IMAGES_PER_REQUEST = 2
    val received = java.util.Collections.synchronizedList(ArrayList<String>())

    override fun onOpen(webSocket: WebSocket, response: Response) = Unit

    override fun onMessage(webSocket: WebSocket, text: String) {
        val frame = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        val type = frame.string("type") ?: return
        received += type
        if (type != "request") return
        val requestId = frame.string("requestId") ?: ""
        val prompt = frame.string("prompt") ?: ""
        if (frame.string("requestType") == "text" && prompt.isBlank()) {
            webSocket.send(buildJsonObject { put("type", "error"); put("requestId", requestId); put("code", "IMAGE_QUERY_REJECTED") }.toString())
            return
        }
        for (index in 0 until IMAGES_PER_REQUEST) {
            val jobId = "job_${requestId}_$index"
            for (progress in listOf(50, 100)) {
                webSocket.send(buildJsonObject {
                    put("type", "json"); put("requestId", requestId); put("jobId", jobId)
                    put("status", if (progress < 100) "in_progress" else "completed"); put("progress", progress)
                    put("imageId", jobId); put("prompt", prompt); put("modelName", MODEL)
                }.toString())
            }
            webSocket.send(buildJsonObject {
                put("type", "image"); put("requestId", requestId); put("jobId", jobId); put("imageId", jobId)
                put("imageUrl", "https://assets.example/imagine/$jobId.png"); put("groupId", requestId)
                put("batchIndex", index); put("prompt", prompt); put("modelName", MODEL)
            }.toString())
        }
    }

    /**
     * OkHttp's WebSocketListener leaves onClosing empty; this override answers the peer's close
     * frame with the same code and reason, so the socket also finishes closing from this side.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, reason)
    }

    private const val MODEL = "imagine-1"

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.contentOrNull
}
