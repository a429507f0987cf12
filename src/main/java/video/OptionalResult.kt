package video

import app.grok.imageedit.VideoGenerationState

// A post's video generation result (results.OptionalResult).
typealias OptionalResult = results.OptionalResult<VideoGenerationState>
