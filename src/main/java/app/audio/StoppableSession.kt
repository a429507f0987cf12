package app.audio

/** The voice screen's callbacks (app.voice.VoiceActionCallback's default case) name the voice session so: its stop(). */
typealias StoppableSession = app.voice.VoiceController
