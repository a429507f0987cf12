/*
 * Dagger factory that builds a GrokConfig, imported here as VoiceConfigLoader. get resolves a
 * FeatureConfigRepository from its Provider on each call and passes it to newInstance, which
 * constructs a new loader every time.
 */
package app.voice

import app.feedback.FeatureConfigRepository
import app.voice.GrokConfig as VoiceConfigLoader
import dagger.internal.Factory
import javax.inject.Provider

internal class VoiceControllerProvider(
    private val featureConfigRepository: Provider<FeatureConfigRepository>,
) : Factory<VoiceConfigLoader> {
    public override fun get(): VoiceConfigLoader {
        return newInstance(featureConfigRepository.get())
    }

    companion object {
        fun newInstance(featureConfigRepository: FeatureConfigRepository): VoiceConfigLoader {
            return VoiceConfigLoader(featureConfigRepository)
        }
    }
}
