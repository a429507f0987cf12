// The backend stand-in's gRPC services: what each call answers, and the state they keep in memory.
package stubs.backend

import app.auth.StartMfaVerificationRequest
import app.auth.StartMfaVerificationResponse
import app.wire.model.ModelMode
import com.squareup.wire.ProtoAdapter
import grok_api.AddResponseRequest
import grok_api.AddResponseResponse
import grok_api.Conversation
import grok_api.CreateConversationAndRespondRequest
import grok_api.CreateConversationAndRespondResponseChunk
import grok_api.CreateConversationRequest
import grok_api.CreateMediaPostRequest
import grok_api.CreateMediaPostResponse
import grok_api.DeleteConversationRequest
import grok_api.FileMetadata
import grok_api.GetConversationRequest
import grok_api.GetModelsRequest
import grok_api.GetModelsResponse
import grok_api.ImageAttachmentInfo
import grok_api.ImageDimensions
import grok_api.ImageGeneration
import grok_api.LikeMediaPostRequest
import grok_api.ListConversationsRequest
import grok_api.ListConversationsResponse
import grok_api.ListImageGenerationsResponse
import grok_api.ListMediaPostsRequest
import grok_api.ListMediaPostsResponse
import grok_api.MediaPost
import grok_api.MediaPostSource
import grok_api.ModelDescription
import grok_api.QueryAction
import grok_api.Response
import grok_api.RestoreSoftDeletedConversationRequest
import grok_api.SetUserSettingsRequest
import grok_api.ShareConversationRequest
import grok_api.ShareConversationResponse
import grok_api.SoftDeleteAllConversationsRequest
import grok_api.SoftDeleteConversationRequest
import grok_api.StopConversationInflightResponsesRequest
import grok_api.StreamingImageGenerationResponse
import grok_api.StreamingVideoGenerationResponse
import grok_api.UnlikeMediaPostRequest
import grok_api.UnlikeMediaPostResponse
import grok_api.UpdateConversationRequest
import grok_api.UpdateConversationResponse
import grok_api.UploadFileRequest
import grok_api.UserInteractionStatus
import grok_api.UserSettings
import grok_api_v2.Content
import grok_api_v2.CreateSystemPromptRequest
import grok_api_v2.GetSystemPromptRequest
import grok_api_v2.ListSystemPromptsRequest
import grok_api_v2.ListSystemPromptsResponse
import grok_api_v2.SystemPrompt
import grok_api_v2.UpdateSystemPromptRequest
import java.time.Instant
import okio.ByteString

/** Each RPC by its gRPC path; calls run one at a time (the caller holds this object's lock). */
class StandInRpcs {
    class Status(val code: Int, message: String) : Exception(message)

    class Rpc<Q, A>(val request: ProtoAdapter<Q>, val response: ProtoAdapter<A>, val answer: (Q) -> List<A>)

    private class Thread(
        var conversation: Conversation,
        val responses: MutableList<Response> = mutableListOf(),
        val temporary: Boolean = false,
        var deleted: Boolean = false,
    )

    private var lastId = 0
    private val threads = LinkedHashMap<String, Thread>()
    private val shares = HashMap<String, Pair<String, String>>()
    private val generations = mutableListOf<ImageGeneration>()
    private val posts = LinkedHashMap<String, MediaPost>()
    private val prompts = LinkedHashMap<String, SystemPrompt>()
    private var settings = UserSettings()
    val files = HashMap<String, FileMetadata>()
    val fileBytes = HashMap<String, ByteString>()

    private fun newId(kind: String) = "$kind-${++lastId}"

    private fun thread(id: String) =
        threads[id]?.takeIf { !it.deleted } ?: throw Status(5, "conversation $id not found")

    val signin = SigninRpcs()
    val shell = ShellRpcs()

    val byPath: Map<String, Rpc<*, *>> = mapOf(
        "/grok_api.Chat/AddResponse" to Rpc(AddResponseRequest.ADAPTER, AddResponseResponse.ADAPTER) {
            respond(thread(it.conversation_id), it.message, it.parent_response_id.ifEmpty { null }, it.file_attachments,
                it.tool_overrides?.image_gen == true, it.tool_overrides?.video_gen == true)
        },
        "/grok_api.Chat/CreateConversationAndRespond" to Rpc(
            CreateConversationAndRespondRequest.ADAPTER, CreateConversationAndRespondResponseChunk.ADAPTER,
        ) {
            val thread = create(it.temporary)
            listOf(CreateConversationAndRespondResponseChunk(conversation = thread.conversation)) +
                respond(thread, it.message, null, it.fileAttachments, it.toolOverrides?.image_gen == true,
                    it.toolOverrides?.video_gen == true).map { chunk -> CreateConversationAndRespondResponseChunk(chunk) }
        },
        "/grok_api.Chat/CreateConversation" to Rpc(CreateConversationRequest.ADAPTER, Conversation.ADAPTER) {
            listOf(create(it.temporary).conversation)
        },
        "/grok_api.Chat/GetConversation" to Rpc(GetConversationRequest.ADAPTER, Conversation.ADAPTER) {
            listOf(thread(it.conversation_id).conversation)
        },
        "/grok_api.Chat/ListConversations" to Rpc(ListConversationsRequest.ADAPTER, ListConversationsResponse.ADAPTER) {
            val all = threads.values.filter { thread ->
                !thread.temporary && thread.deleted == (it.soft_deleted_only == true) &&
                    (it.pinned_only != true || thread.conversation.pinned)
            }.map { thread -> thread.conversation }.sortedByDescending { c -> c.modify_time }
            val from = it.cursor?.toIntOrNull() ?: 0
            val to = minOf(all.size, from + it.page_size.toInt().coerceAtLeast(1))
            listOf(ListConversationsResponse(all.subList(minOf(from, to), to), if (to < all.size) "$to" else null))
        },
        "/grok_api.Chat/UpdateConversation" to Rpc(UpdateConversationRequest.ADAPTER, UpdateConversationResponse.ADAPTER) {
            val thread = thread(it.conversation_id)
            thread.conversation = thread.conversation.copy(
                title = it.custom_title ?: thread.conversation.title,
                pinned = it.pinned ?: thread.conversation.pinned,
                modify_time = Instant.now(),
            )
            listOf(UpdateConversationResponse(thread.conversation))
        },
        "/grok_api.Chat/SoftDeleteConversation" to Rpc(SoftDeleteConversationRequest.ADAPTER, ProtoAdapter.EMPTY) {
            thread(it.conversation_id).deleted = true
            listOf(Unit)
        },
        "/grok_api.Chat/SoftDeleteAllConversations" to Rpc(SoftDeleteAllConversationsRequest.ADAPTER, ProtoAdapter.EMPTY) {
            threads.values.forEach { thread -> thread.deleted = true }
            listOf(Unit)
        },
        "/grok_api.Chat/RestoreSoftDeletedConversation" to Rpc(
            RestoreSoftDeletedConversationRequest.ADAPTER, ProtoAdapter.EMPTY,
        ) {
            (threads[it.conversation_id] ?: throw Status(5, "conversation ${it.conversation_id} not found")).deleted = false
            listOf(Unit)
        },
        "/grok_api.Chat/DeleteConversation" to Rpc(DeleteConversationRequest.ADAPTER, ProtoAdapter.EMPTY) {
            threads.remove(it.conversation_id) ?: throw Status(5, "conversation ${it.conversation_id} not found")
            listOf(Unit)
        },
        "/grok_api.Chat/ShareConversation" to Rpc(ShareConversationRequest.ADAPTER, ShareConversationResponse.ADAPTER) {
            thread(it.conversation_id)
            val id = newId("share")
            shares[id] = it.conversation_id to it.response_id
            listOf(ShareConversationResponse(id))
        },
        "/grok_api.Chat/StopConversationInflightResponses" to Rpc(
            StopConversationInflightResponsesRequest.ADAPTER, ProtoAdapter.EMPTY,
        ) {
            // Replies are complete when they are sent, so nothing is in flight.
            thread(it.conversation_id)
            listOf(Unit)
        },
        "/grok_api.Chat/ListImageGenerations" to Rpc(ProtoAdapter.EMPTY, ListImageGenerationsResponse.ADAPTER) {
            listOf(ListImageGenerationsResponse(generations.filter { g -> threads[g.conversation_id]?.deleted == false }.reversed()))
        },
        "/grok_api.Chat/UploadFile" to Rpc(UploadFileRequest.ADAPTER, FileMetadata.ADAPTER) {
            val id = newId("file")
            val metadata = FileMetadata(id, it.file_name, it.file_mime_type.ifEmpty { "application/octet-stream" }, "files/$id")
            files[metadata.file_uri] = metadata
            fileBytes[id] = it.content
            listOf(metadata)
        },
        "/grok_api.Media/CreateMediaPost" to Rpc(CreateMediaPostRequest.ADAPTER, CreateMediaPostResponse.ADAPTER) {
            val post = MediaPost(
                id = newId("post"), media_type = it.media_type, media_url = it.media_url, prompt = it.prompt ?: "",
                model_name = "stand-in", create_time = Instant.now(), user_interaction_status = UserInteractionStatus(false),
            )
            posts[post.id] = post
            listOf(CreateMediaPostResponse(post))
        },
        "/grok_api.Media/Like" to Rpc(LikeMediaPostRequest.ADAPTER, ProtoAdapter.EMPTY) {
            like(it.post_id, true)
            listOf(Unit)
        },
        "/grok_api.Media/Unlike" to Rpc(UnlikeMediaPostRequest.ADAPTER, UnlikeMediaPostResponse.ADAPTER) {
            like(it.post_id, false)
            listOf(UnlikeMediaPostResponse())
        },
        "/grok_api.Media/ListMediaPosts" to Rpc(ListMediaPostsRequest.ADAPTER, ListMediaPostsResponse.ADAPTER) {
            val filter = it.filter
            val all = posts.values.reversed().filter { post ->
                (filter?.source != MediaPostSource.MEDIA_POST_SOURCE_LIKED || post.user_interaction_status?.like_status == true) &&
                    (filter == null || filter.media_type.value == 0 || post.media_type == filter.media_type)
            }
            val from = it.cursor?.toIntOrNull() ?: 0
            val to = minOf(all.size, from + it.limit.coerceAtLeast(1))
            listOf(ListMediaPostsResponse(all.subList(minOf(from, to), to), if (to < all.size) "$to" else null))
        },
        "/grok_api.Settings/GetUserSettings" to Rpc(ProtoAdapter.EMPTY, UserSettings.ADAPTER) {
            listOf(settings)
        },
        "/grok_api.Settings/SetUserSettings" to Rpc(SetUserSettingsRequest.ADAPTER, ProtoAdapter.EMPTY) {
            settings = UserSettings(
                preferences = (settings.preferences.orEmpty() + it.app_settings.orEmpty()),
                enable_memory = it.enable_memory ?: settings.enable_memory,
                exclude_from_training = it.exclude_from_training ?: settings.exclude_from_training,
                allow_x_personalization = it.allow_x_personalization ?: settings.allow_x_personalization,
            )
            listOf(Unit)
        },
        "/grok_api.Models/GetModels" to Rpc(GetModelsRequest.ADAPTER, GetModelsResponse.ADAPTER) {
            val model = ModelDescription(
                model_id = "grok-3", name = "Stand-in", description = "Repeats your words (${it.language_code ?: "en"})",
                mode_name = "Auto", model_mode = ModelMode.MODEL_MODE_AUTO,
            )
            val fast = ModelDescription(
                model_id = "grok-3-fast", name = "Stand-in Fast", description = "Repeats your words sooner",
                mode_name = "Fast", model_mode = ModelMode.MODEL_MODE_FAST,
            )
            listOf(GetModelsResponse(
                models = listOf(model, fast), default_free_model = model.model_id, default_pro_model = model.model_id,
                default_heavy_model = model.model_id, default_anon_model = model.model_id,
                default_free_mode = ModelMode.MODEL_MODE_AUTO, default_pro_mode = ModelMode.MODEL_MODE_AUTO,
                default_heavy_mode = ModelMode.MODEL_MODE_AUTO, default_anon_mode = ModelMode.MODEL_MODE_AUTO,
            ))
        },
        "/grok_api_v2.SystemPromptRepository/CreateSystemPrompt" to Rpc(CreateSystemPromptRequest.ADAPTER, SystemPrompt.ADAPTER) {
            val prompt = SystemPrompt(newId("prompt"), it.name, it.content.map { c -> Content(c.text) })
            prompts[prompt.system_prompt_id] = prompt
            listOf(prompt)
        },
        "/grok_api_v2.SystemPromptRepository/GetSystemPrompt" to Rpc(GetSystemPromptRequest.ADAPTER, SystemPrompt.ADAPTER) {
            listOf(prompts[it.id] ?: throw Status(5, "system prompt ${it.id} not found"))
        },
        "/grok_api_v2.SystemPromptRepository/ListSystemPrompts" to Rpc(
            ListSystemPromptsRequest.ADAPTER, ListSystemPromptsResponse.ADAPTER,
        ) {
            listOf(ListSystemPromptsResponse(prompts.values.reversed()))
        },
        "/grok_api_v2.SystemPromptRepository/UpdateSystemPrompt" to Rpc(UpdateSystemPromptRequest.ADAPTER, SystemPrompt.ADAPTER) {
            if (it.system_prompt_id !in prompts) throw Status(5, "system prompt ${it.system_prompt_id} not found")
            val prompt = SystemPrompt(it.system_prompt_id, it.name, it.content)
            prompts[prompt.system_prompt_id] = prompt
            listOf(prompt)
        },
        "/auth_frontend.AuthFrontend/StartMfaVerification" to Rpc(
            StartMfaVerificationRequest.ADAPTER, StartMfaVerificationResponse.ADAPTER,
        ) {
            if (it.device_id.isBlank()) throw Status(3, "no MFA device given")
            listOf(StartMfaVerificationResponse(newId("mfa"), "challenge for ${it.device_id} at ${it.rp_id}"))
        },
        "/auth_frontend.AuthFrontend/RefreshXSubscriptionStatus" to Rpc(ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) {
            listOf(Unit)
        },
        "/auth_frontend.AuthFrontend/SoftDeleteUser" to Rpc(ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) {
            threads.values.forEach { thread -> thread.deleted = true }
            prompts.clear()
            settings = UserSettings()
            listOf(Unit)
        },
    ) + signin.byPath + shell.byPath

    private fun create(temporary: Boolean): Thread {
        val now = Instant.now()
        val thread = Thread(Conversation(newId("conversation"), create_time = now, modify_time = now), temporary = temporary)
        threads[thread.conversation.conversation_id] = thread
        return thread
    }

    /**
     * The user's turn and the stand-in's reply: the prompt's own words, one token a chunk; with
     * image generation a solid image after a short progress sequence, with video generation a
     * progress sequence that ends in a video url. An empty message with a user's turn as parent is
     * a retry: that turn is echoed, not stored again, and answered anew from its prompt.
     */
    private fun respond(
        thread: Thread, message: String, parent: String?, attachments: List<String>, image: Boolean, video: Boolean,
    ): List<AddResponseResponse> {
        val now = Instant.now()
        val retried = thread.responses.find { message.isEmpty() && it.response_id == parent && it.sender == "human" }
        val user = retried ?: Response(newId("response"), message, "human", parent ?: thread.responses.lastOrNull()?.response_id,
            now, attachments, attachments.mapNotNull { id -> files.values.find { it.file_metadata_id == id } })
        val modelId = newId("response")
        val chunks = mutableListOf(AddResponseResponse(user, user.response_id))
        val words = user.message.split(" ").filter { it.isNotBlank() }
        words.forEachIndexed { index, word ->
            chunks += AddResponseResponse(response_id = modelId, token = if (index == 0) word else " $word")
        }
        var images = emptyList<String>()
        if (image) {
            val imageId = newId("image")
            val url = "generated/$imageId.png"
            images = listOf(url)
            chunks += AddResponseResponse(response_id = modelId, query_action = QueryAction("imagine"),
                image_attachment_info = ImageAttachmentInfo(1), image_dimensions = ImageDimensions(1024, 768))
            for (progress in listOf(25, 50, 100)) {
                chunks += AddResponseResponse(response_id = modelId,
                    streaming_image_generation_response = StreamingImageGenerationResponse(imageId, url, progress, false))
            }
            generations += ImageGeneration(modelId, thread.conversation.conversation_id, url, now)
        }
        if (video) {
            val videoId = newId("video")
            for (progress in listOf(25, 50, 100)) {
                chunks += AddResponseResponse(response_id = modelId, streaming_video_generation_response =
                    StreamingVideoGenerationResponse(videoId, if (progress == 100) "generated/$videoId.mp4" else "",
                        progress, false, "stand-in", "normal"))
            }
        }
        val reply = Response(modelId, words.joinToString(" "), "assistant", user.response_id, Instant.now(),
            generated_image_urls = images, generated_image_width = if (image) 1024 else null,
            generated_image_height = if (image) 768 else null)
        chunks += AddResponseResponse(response_id = modelId, model_response = reply)
        if (retried == null) thread.responses += user
        thread.responses += reply
        thread.conversation = thread.conversation.copy(
            title = thread.conversation.title ?: words.take(6).joinToString(" ").ifEmpty { "New conversation" },
            modify_time = reply.create_time,
        )
        return chunks
    }

    private fun like(postId: String, liked: Boolean) {
        val post = posts[postId] ?: throw Status(5, "post $postId not found")
        posts[postId] = post.copy(user_interaction_status = UserInteractionStatus(liked))
    }

    /** A plain page of a shared conversation: its title and its turns up to the shared response. */
    fun sharePage(id: String): String? {
        val (conversationId, responseId) = shares[id] ?: return null
        val thread = threads[conversationId] ?: return null
        val end = thread.responses.indexOfFirst { it.response_id == responseId }.let { if (it < 0) thread.responses.size - 1 else it }
        val turns = thread.responses.take(end + 1).joinToString("") { "<p><b>${it.sender}</b>: ${escape(it.message)}</p>" }
        return "<html><head><title>${escape(thread.conversation.title ?: "")}</title></head><body>$turns</body></html>"
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
