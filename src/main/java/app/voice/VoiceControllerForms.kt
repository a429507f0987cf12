package app.voice

// The forms in which the voice coroutines call the controller.

/** Resuming and reconnecting re-run the controller's resume: a connect while fully disconnected. */
internal suspend fun GrokVoiceController.collectSettings() = resumeInternal()
