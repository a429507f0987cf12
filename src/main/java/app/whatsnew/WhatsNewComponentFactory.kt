/*
 * Builds a new ErrorBannerComponent on each create call, reading the main coroutine context and
 * the feature config repository from its dependencies at that moment.
 */
package app.whatsnew

import app.component.ErrorBannerComponent
import com.arkivanov.decompose.ComponentContext

/** Makes the traffic banner's component for a component context (the graph's errorBannerComponentFactory). */
class WhatsNewComponentFactory(private val dependencies: WhatsNewDependencies) {
    fun create(componentContext: ComponentContext): ErrorBannerComponent =
        ErrorBannerComponent(componentContext, dependencies.mainContext.get(), dependencies.featureConfigRepository.value)
}
