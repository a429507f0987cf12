/*
 * Holds a single sink created along with the object, and a provider that returns that same
 * instance on every get.
 */
package eventsinks

import events.VoiceSessionEventSink
import javax.inject.Provider

/** The process's voice session event sink, as the voice session's factory reads it. */
object EventSinkProvider {
    private val sink = VoiceSessionEventSink()

    @JvmField val instance: Provider<VoiceSessionEventSink> = Provider { sink }
}
