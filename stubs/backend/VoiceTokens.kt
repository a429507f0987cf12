// The backend stand-in's voice token API: room tokens (HS256 JWTs in LiveKit's claim layout) for voice mode.
package stubs.backend

import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * `POST /rest/livekit/tokens` with `{"room_name": …, "settings": {"userId": …, …}}`: a token that
 * lets the user join the room named (a new room when none is) for an hour, signed with the
 * stand-in's key, and a request id; a request without a user is refused (401).
 */
object VoiceTokens {
    const val PATH = "/rest/livekit/tokens"
    const val API_KEY = "stand-in"
    private val secret = "stand-in voice secret".toByteArray()

    fun answer(request: RecordedRequest): MockResponse {
        val body = runCatching { Json.parseToJsonElement(request.body.readUtf8()).jsonObject }.getOrNull()
            ?: return error(400, "a JSON body is required")
        val settings = body["settings"] as? JsonObject
        val userId = (settings?.get("userId") as? JsonPrimitive)?.contentOrNull
            ?: return error(401, "sign in to use voice mode")
        val room = (body["room_name"] as? JsonPrimitive)?.contentOrNull ?: "voice-${UUID.randomUUID()}"
        val now = System.currentTimeMillis() / 1000
        val claims = buildJsonObject {
            put("iss", API_KEY)
            put("sub", userId)
            put("nbf", now)
            put("exp", now + 3600)
            putJsonObject("video") {
                put("room", room)
                put("roomJoin", true)
            }
        }
        val response = buildJsonObject {
            put("token", jwt(claims))
            put("request_id", UUID.randomUUID().toString())
        }
        return MockResponse().setHeader("content-type", "application/json").setBody(response.toString())
    }

    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$header.$payload." + encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
    }

    private fun error(code: Int, message: String) =
        MockResponse().setResponseCode(code).setHeader("content-type", "application/json")
            .setBody(buildJsonObject { put("error", message) }.toString())
}
