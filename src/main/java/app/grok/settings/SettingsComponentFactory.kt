package app.grok.settings

import app.settings.RootSettingsComponentFactory
import app.settingshandlers.GrokSettingsHandler
import com.arkivanov.decompose.ComponentContext

/** Makes the settings screen's component for a component context, with the host's [handler]. */
class SettingsComponentFactory(private val delegate: RootSettingsComponentFactory, private val handler: () -> GrokSettingsHandler) {
    fun create(componentContext: ComponentContext): GrokSettingsComponent = delegate.create(componentContext, handler())
}
