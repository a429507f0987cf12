package voice

/** The user graph's factory of a voice session's controller: the first commit's, under its graph name. */
typealias VoiceSessionManagerFactory = app.voice.SessionProviderFactory
