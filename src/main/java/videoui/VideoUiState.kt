package videoui

import app.grok.imageedit.VideoErrorType
import app.grok.imageedit.VideoGenerationState
import results.OptionalResult
import videogen.VideoGenerationResult

/** An image's video as its screen shows it: in progress, finished, or failed. */
fun OptionalResult<VideoGenerationState>.toVideoUiState(): VideoGenerationResult = when (this) {
    is OptionalResult.Loading -> VideoGenerationResult.InProgress(null)
    is OptionalResult.Result -> VideoGenerationResult.Completed(value)
    is OptionalResult.Error -> VideoGenerationResult.Failed(VideoErrorType.OTHER)
}
