package app.images

/** Whether the URL names an image the user uploaded (an upload's `files/<id>` URI), not a generated one. */
fun String.isUserUploadedImageUrl(): Boolean = contains("/files/")
