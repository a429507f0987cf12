package app.voice

import app.context.AppContext
import app.coroutines.CoroutineContextProvider

/**
 * Groups the voice-mode dependencies. The empty companion lets extensions be declared on it.
 */
public class VoiceModeDependencies(
    public val mainContext: CoroutineContextProvider,
    public val voiceController: Te.a_2<VoiceChatManager>,
    public val ageGatingRepository: Te.a_2<AgeGatingRepository>,
    public val credentialsRepository: Te.a_2<CredentialsRepository>,
    public val permissionRequester: AppContext,
) {
    public companion object
}
