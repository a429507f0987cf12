package app.imageedit

import app.coroutines.CoroutineScope
import app.di.AppContext
import app.di.Provider
import app.feedback.AnalyticsTracker
import app.inject.Lazy
import app.results.ResultSink

class ImageEditConversationProvider(
    private val imageEditConversationRepository: Lazy<ImageEditService>,
    private val grokAnalytics: Lazy<AnalyticsTracker>,
    private val coroutineScope: AppContext,
    private val stateProvider: Provider<ImageEditRegistry>,
) : Provider<ImageEditManager> {
  /**
   * Each call builds a fresh manager with its own ResultSink. The app context instance must be a
   * CoroutineScope, or the cast throws.
   */
  override fun get(): ImageEditManager {
    return ImageEditManager(
        coroutineScope.instance as CoroutineScope,
        imageEditConversationRepository.get(),
        ResultSink(3, false),
        stateProvider.get(),
        grokAnalytics.get())
  }

  companion object
}
