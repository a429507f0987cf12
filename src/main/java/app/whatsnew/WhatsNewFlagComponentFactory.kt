/*
 * Builds a new WhatsNewViewModel on each create call, passing the component context along with the
 * main coroutine context, the feature config repository and the boolean preference store, all read
 * from its dependencies at that moment.
 */
package app.whatsnew

import com.arkivanov.decompose.ComponentContext

/** Makes the what's-new sheet's view model for a component context, on the graph's dependencies. */
class WhatsNewFlagComponentFactory(private val dependencies: WhatsNewFlagDependencies) {
    fun create(componentContext: ComponentContext): WhatsNewViewModel = WhatsNewViewModel(
        componentContext,
        dependencies.mainContext.get(),
        dependencies.featureConfigRepository.value,
        dependencies.booleanPreferenceDataStore.value,
    )
}
