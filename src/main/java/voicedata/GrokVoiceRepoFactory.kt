/*
 * Builds the voice repository from the voice config and a standalone service.
 */
package voicedata

import app.backend.VoiceConfigApi
import app.voice.GrokConfig
import javax.inject.Provider
import services.StandaloneServiceFactory

/** The user's voice repository: voice mode's config and its room tokens (app.backend.VoiceConfigApi). */
typealias VoiceRepository = VoiceConfigApi

/**
 * The voice repository on the voice config the graph hands it ([voiceConfig]), asking the token API
 * over the app's HTTP client that needs no user (the user goes in the request's settings); a new
 * one on each get. The data store, backend, sign-in, tracker and age gating it is also handed are
 * not read by this form of the repository.
 */
class GrokVoiceRepoFactory(
    userPreferencesDataStoreFactory: Provider<*>,
    grokGrpcService: Provider<*>,
    authInitialisationUseCase: Provider<*>,
    grokAnalytics: Provider<*>,
    private val voiceConfig: Provider<out GrokConfig>,
    ageGatingRepository: Provider<*>,
) : Provider<VoiceRepository> {
    /**
     * Each get resolves the config and builds a new StandaloneServiceFactory that is asked for its
     * service once, so no repository or client is shared between calls.
     */
    override fun get(): VoiceRepository = VoiceConfigApi(voiceConfig.get(), StandaloneServiceFactory().get())
}
