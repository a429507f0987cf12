/*
 * Builds voice mode's config and fetches room tokens over HTTP. The personality and voice set
 * through the update methods are plain fields that fetchConfig and requestToken read when they
 * run. The config, once fetched, is kept and reused by every later token request.
 */
package app.backend

import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess
import app.voice.GrokConfig
import app.voice.PersonalityId
import app.voice.SessionSettings
import app.voice.Voice
import app.voice.config.VoiceConfig
import config.ApiConfig
import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import model.ConversationId
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A voice session's room token, and the id the token service gave the request. */
@Serializable
data class TokenResponse(val token: String, @SerialName("request_id") val requestId: String)

/**
 * Voice mode's config and its room tokens: the config comes from remote config ([GrokConfig]);
 * a token is asked of the token API that config names, over the app's HTTP client, for the
 * session's settings with the personality and voice last chosen.
 */
class VoiceConfigApi(private val grokConfig: GrokConfig, private val client: OkHttpClient) {
    private var config: VoiceConfig? = null
    private var personality: String? = null
    private var voice: String? = null

    /**
     * Passes the chosen personality and voice in and caches the result, replacing any earlier
     * config.
     */
    suspend fun fetchConfig(): VoiceConfig = VoiceConfig.from(grokConfig.getGrokVoiceConfig(), personality, voice).also { config = it }

    fun updatePersonality(personality: PersonalityId) {
        this.personality = personality.id
    }

    fun updateVoice(voice: Voice) {
        this.voice = voice.id
    }

    /**
     * A token for [roomName] (null: the service names a new room), tried up to [attempts] times
     * while the service can't be reached or fails (5xx); a refusal (4xx) is final.
     */
    suspend fun requestToken(roomName: ConversationId?, settings: SessionSettings, attempts: Int): FailureResult<TokenResponse> {
        // A config is fetched only when none is cached, so a personality or voice chosen later
        // reaches the token service through the settings below, not through the config.
        val url = resolve((config ?: fetchConfig()).tokenApiUrl.toHttpUrl())
        // The settings sent carry the personality and voice last chosen, or null if none was
        // chosen; a null room is encoded as JSON null.
        val request = TokenRequest(roomName?.value, settings.copy(personality = personality, voice = voice))
        val body = json.encodeToString(TokenRequest.serializer(), request).toRequestBody(JSON)
        var failure: IOException? = null
        repeat(attempts) {
            try {
                client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    // Any 2xx status decodes the body, ignoring keys it doesn't know.
                    if (response.isSuccessful) return ImageSuccess(json.decodeFromString(TokenResponse.serializer(), text))
                    val error = IOException("token request refused: HTTP ${response.code} $text")
                    // Any other status under 500 ends the loop at once, so a 400 is never retried.
                    // A 5xx is kept, and the next attempt follows with no pause.
                    if (response.code < 500) return ImageFailure(error)
                    failure = error
                }
            } catch (error: IOException) {
                failure = error
            }
        }
        // The last error wins: with attempts 3 and replies 503, 503, then a network error, the
        // network error is returned. Attempts of zero or less make no request at all.
        return ImageFailure(failure ?: IOException("no token request made"))
    }

    @Serializable
    private data class TokenRequest(@SerialName("room_name") val roomName: String?, val settings: SessionSettings)

    private companion object {
        val JSON = "application/json".toMediaType()
        val json = Json { ignoreUnknownKeys = true }

        /** The token API's placeholder host is served where [ApiConfig] points the backend. */
        fun resolve(url: HttpUrl): HttpUrl =
            if (url.host != "voice.example") url
            else url.newBuilder().scheme(ApiConfig.httpUrl.scheme).host(ApiConfig.httpUrl.host).port(ApiConfig.httpUrl.port).build()
    }
}
