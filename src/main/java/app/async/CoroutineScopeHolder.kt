package app.async

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Coroutine scope over a fixed context; closing it cancels that context.
class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : Closeable,
    CoroutineScope {
  /**
   * Cancelling the context cancels every coroutine launched in this scope.
   */
  override fun close() {
    this.coroutineContext.cancel(null)
  }
}
