/*
 * Bundles the main coroutine context provider with a lazily resolved feature config repository and
 * boolean preference store.
 */
package app.whatsnew

import app.coroutines.CoroutineContextProvider
import app.datastore.BooleanPreferenceDataStore
import app.feedback.FeatureConfigRepository

class WhatsNewFlagDependencies(
    val mainContext: CoroutineContextProvider,
    val featureConfigRepository: Lazy<FeatureConfigRepository>,
    val booleanPreferenceDataStore: Lazy<BooleanPreferenceDataStore>,
) {
    companion object
}
