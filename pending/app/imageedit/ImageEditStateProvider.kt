package app.imageedit

import app.coroutines.CoroutineScope
import app.di.AppContext
import app.di.Provider

class ImageEditStateProvider(private val coroutineScope: AppContext) :
    Provider<ImageEditRegistry> {
  /**
   * Each call creates a new registry, and the context must hold a CoroutineScope.
   */
  override fun get(): ImageEditRegistry {
    return ImageEditRegistry(coroutineScope.instance as CoroutineScope)
  }

  companion object
}
