package app.imagefeed.model

import x0.ImagineSocketMessage

/** A frame of the imagine socket as the feed's repository reads it (ImageResponseCollector). */
sealed interface ImageResponse

/** A finished image of a request: its group (the job), its place in the batch, its URL, model and prompt. */
data class ImageUpdate(
    val requestId: String,
    val groupId: String,
    val batchIndex: Int,
    val imageUrl: String,
    val modelName: String,
    val prompt: String,
) : ImageResponse

/** A job's progress in percent, with its status ("error" for a failed job). */
data class JsonResponse(
    val jobId: String,
    val status: String,
    val progress: Int,
    val requestId: String,
    val imageId: String,
    val prompt: String,
    val modelName: String,
) : ImageResponse

/** A refused request, by its code. */
data class ErrorResponse(val code: String, val requestId: String) : ImageResponse

/** The frame by its type ("image", "json", "error"); null for another type. */
fun ImagineSocketMessage.toImageResponse(): ImageResponse? = when (type) {
    "image" -> ImageUpdate(requestId, groupId, batchIndex, imageUrl, modelName, prompt)
    "json" -> JsonResponse(jobId, status, progress, requestId, imageId, prompt, modelName)
    "error" -> ErrorResponse(code, requestId)
    else -> null
}
