package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits `timeout` milliseconds, then runs `lambda` with the captured value.
class DelayedInvocation(
  private val timeout: Long,
  private val lambda: suspend (Any?) -> Unit,
  private val value: Any?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // If the coroutine is cancelled during the delay, the lambda never runs.
    delay(this.timeout)
    this.lambda(this.value)
  }
}
