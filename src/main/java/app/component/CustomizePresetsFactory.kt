/*
 * Stores a main coroutine context provider, deferred references to the feature config and to a
 * repository, and an app context, and exposes no methods of its own.
 */
package app.component

import app.coroutines.CoroutineContextProvider
import app.feedback.FeatureConfigRepository
import javax.inject.Provider as DependencyRef
import app.util.AppContext

class CustomizePresetsFactory(
  private val mainContext: CoroutineContextProvider,
  private val featureConfigRepository: DependencyRef<FeatureConfigRepository>,
  private val repository: DependencyRef<*>,
  private val dialogManager: AppContext
) {
  companion object
}
