/*
 * Bundles the coroutine context provider, an AppContext and javax.inject Providers for voice mode,
 * so the controller, age gating and credentials objects are obtained only when get is called.
 */
package app.voice

import app.context.AppContext
import app.coroutines.CoroutineContextProvider
import credentials.CredentialsRepository

public class VoiceModeDependencies(
    public val mainContext: CoroutineContextProvider,
    public val voiceController: javax.inject.Provider<VoiceChatManager>,
    public val ageGatingRepository: javax.inject.Provider<AgeGatingRepository>,
    public val credentialsRepository: javax.inject.Provider<CredentialsRepository>,
    public val permissionRequester: AppContext,
) {
    public companion object
}
