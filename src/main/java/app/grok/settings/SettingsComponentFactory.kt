/*
 * Wraps a function from a component context to the settings stack component; create calls it once
 * per call.
 */
package app.grok.settings

import com.arkivanov.decompose.ComponentContext
import settings.GrokSettingsStackComponent

/** Makes the settings stack's component (the settings screen at its root) for a component context. */
class SettingsComponentFactory(private val stack: (ComponentContext) -> GrokSettingsStackComponent) {
    fun create(componentContext: ComponentContext): GrokSettingsStackComponent = stack(componentContext)
}
