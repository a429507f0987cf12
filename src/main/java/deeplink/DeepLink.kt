package deeplink

import kotlinx.serialization.Serializable

/**
 * What a link into the app asks for (the deep-link parser of app/chat/util/ChatUtils.kt makes
 * them): sign-in's callback, voice mode, a chat or a shared chat, the subscriptions, imagine, or a
 * prompt (`?q=&m=`).
 */
@Serializable
sealed interface DeepLink

/** The sign-in's callback (hosts `login`, `oauth`): its code, state, error and session cookie, each may be absent. */
@Serializable
data class Login(val code: String?, val state: String?, val error: String?, val sessionCookie: String?) : DeepLink

/** Voice mode (host `voice`). */
@Serializable
data object VoiceMode : DeepLink

/** A conversation of the user's, by id (`/chat/<id>`). */
@Serializable
data class OpenChat(val conversationId: String) : DeepLink

/** A shared conversation (`/share/<id>`) and the link itself. */
@Serializable
data class SharedChat(val shareId: String?, val url: String) : DeepLink

/** The subscription plans (`/plans`, `/subscribe`, `/manage-subscriptions`). */
@Serializable
data object Subscriptions : DeepLink

/** Imagine (`/imagine`), with the image to make a video from when the intent asks so. */
@Serializable
data class Imagine(val image: ImagineImage?) : DeepLink

/** The image a link hands imagine. */
@Serializable
data class ImagineImage(val uri: String)

/** A prompt to send (`?q=`), and the model mode to send it with (`&m=`). */
@Serializable
data class Prompt(val query: String?, val modality: String?) : DeepLink
