package app.async

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Read-only StateFlow wrapper usable as a property delegate; a read is reported to ComposeHelpers while tracking is on.
class ReadOnlyStateDelegate(
  val flow: StateFlow<Any?>
) : StateFlow<Any?> {
  override val replayCache: List<Any?>
    get() = this.flow.replayCache

  override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
    this.flow.collect(collector)
  }

  operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
    // Tracking is treated as off unless the flag is exactly true, so a null flag disables it.
    // Reads of value are never recorded.
    if (ComposeHelpers.trackingEnabled.get() == true) {
      ComposeHelpers.lastAccessed.set(this)
    }
    return this.flow.value
  }

  override val value: Any?
    get() = this.flow.value
}
