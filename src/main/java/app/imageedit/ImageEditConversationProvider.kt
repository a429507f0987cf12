/*
 * Builds a fresh ImageEditManager on each get. The coroutine scope is taken from the instance
 * factory by an unchecked cast, the service and tracker come from their lazies, and the registry
 * from its provider. Each manager also gets its own new non-fair semaphore with three permits.
 */
package app.imageedit

import kotlinx.coroutines.CoroutineScope
import dagger.internal.InstanceFactory as AppContext
import javax.inject.Provider
import app.feedback.AnalyticsTracker
import dagger.Lazy
import java.util.concurrent.Semaphore as ResultSink

internal class ImageEditConversationProvider(
    private val imageEditConversationRepository: Lazy<ImageEditService>,
    private val grokAnalytics: Lazy<AnalyticsTracker>,
    private val coroutineScope: AppContext<*>,
    private val stateProvider: Provider<ImageEditRegistry>,
) : Provider<ImageEditManager> {
  override fun get(): ImageEditManager {
    return ImageEditManager(
        coroutineScope.get() as CoroutineScope,
        imageEditConversationRepository.get(),
        ResultSink(3, false),
        stateProvider.get(),
        grokAnalytics.get())
  }

  companion object
}
