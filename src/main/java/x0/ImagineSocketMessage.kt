package x0

import kotlinx.serialization.Serializable

/**
 * A text frame of the imagine socket, told by [type]: "json" a job's progress (the feed's JsonResponse:
 * job, status, progress in percent, request, image id, prompt, model), "image" a finished image (the
 * feed's ImageRequest: request, group, batch index, image URL, model, prompt), "error" a refused
 * request (ErrorResponse: code, request).
 */
@Serializable
data class ImagineSocketMessage(
    val type: String,
    val requestId: String = "",
    val jobId: String = "",
    val status: String = "",
    val progress: Int = 0,
    val imageId: String = "",
    val imageUrl: String = "",
    val groupId: String = "",
    val batchIndex: Int = 0,
    val prompt: String = "",
    val modelName: String = "",
    val code: String = "",
)
