package app.grok.components

import app.di.ComponentFactory
import app.di.DependencyProvider

/**
 * Holds the providers needed to build the history root component.
 */
class FactoryDependencies(
    val historyComponentFactory: ComponentFactory,
    val settingsComponentFactory: ComponentFactory,
    val supportComponentFactory: ComponentFactory,
    val credentialsRepository: DependencyProvider,
    val grokAnalytics: DependencyProvider,
) {
    /**
     * The companion declares nothing. Companion can still be referenced as a value.
     */
    companion object
}
