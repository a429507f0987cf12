/*
 * Creates a new ImageEditRegistry on every get, passing the coroutine scope taken from the
 * instance factory by cast.
 */
package app.imageedit

import kotlinx.coroutines.CoroutineScope
import dagger.internal.InstanceFactory as AppContext
import javax.inject.Provider

class ImageEditStateProvider(private val coroutineScope: AppContext<*>) :
    Provider<ImageEditRegistry> {
  override fun get(): ImageEditRegistry {
    return ImageEditRegistry(coroutineScope.get() as CoroutineScope)
  }

  companion object
}
