package app.result

import result.VideoGenerationResult

/** No liked posts (yet); [error] and [retry] are unset while none failed. */
data class EmptyResult(val error: Throwable?, val retry: (() -> Unit)?) : VideoGenerationResult

/** The liked posts, each with its video's state. */
data class LoadedResult(val items: List<Any?>) : VideoGenerationResult
