/*
 * Builds the settings component from providers that are resolved on every create, so each
 * component gets whatever instances the providers hand out at that moment. When a paywall factory
 * is present, its create is attached to the component after construction; with none, the
 * component's paywallFactory is left untouched.
 */
package app.settings

import app.grok.settings.GrokSettingsComponent
import app.grok.settings.GrokSettingsDependencies
import app.settingshandlers.GrokSettingsHandler
import com.arkivanov.decompose.ComponentContext

/** Makes the settings screen's component for a component context and its host's callbacks. */
/** [paywallFactory] makes the SuperGrok paywall its upgrade row opens. */
class RootSettingsComponentFactory(val delegate: GrokSettingsDependencies, val paywallFactory: app.paywall.SuperGrokComponentFactory? = null) {
    /**
     * These arguments are positional, so their order must match the component's constructor
     * parameters.
     */
    fun create(componentContext: ComponentContext, handler: GrokSettingsHandler): GrokSettingsComponent =
        GrokSettingsComponent(
            componentContext,
            handler,
            delegate.authService.get(),
            delegate.grokAnalytics.get(),
            delegate.credentialsRepository.get(),
            delegate.userProfileRepository.get(),
            delegate.grokSettings.get(),
            delegate.featureConfigRepository.get(),
            delegate.mainContext.get(),
        ).also { component -> paywallFactory?.let { component.paywallFactory = it::create } }
}
