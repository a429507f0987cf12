package events

/**
 * Where a voice session's events go, as the user graph hands it to the session (one for the
 * process, [eventsinks.EventSinkProvider]). No first-commit file sends it anything: it holds nothing.
 */
class VoiceSessionEventSink
