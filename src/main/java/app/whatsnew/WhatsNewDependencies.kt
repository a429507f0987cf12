/*
 * Holds the main coroutine context provider and a lazily resolved feature config repository.
 */
package app.whatsnew

import app.feedback.FeatureConfigRepository
import app.coroutines.CoroutineContextProvider

class WhatsNewDependencies(
    val mainContext: CoroutineContextProvider,
    val featureConfigRepository: Lazy<FeatureConfigRepository>,
) {
    companion object
}
