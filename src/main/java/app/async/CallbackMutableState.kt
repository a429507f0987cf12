package app.async

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// MutableStateFlow wrapper usable as a property delegate; a write through the delegate
// calls cb with the new and the old value, a read is reported to ComposeHelpers while tracking is on.
class CallbackMutableState(
  val flow: MutableStateFlow<Any?>,
  val cb: ((Any?, Any?) -> Unit)?
) : MutableStateFlow<Any?> {
  override val replayCache: List<Any?>
    get() = this.flow.replayCache

  override fun compareAndSet(expect: Any?, update: Any?): Boolean {
    return this.flow.compareAndSet(expect, update)
  }

  override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
    this.flow.collect(collector)
  }

  override fun resetReplayCache() {
    this.flow.resetReplayCache()
  }

  /**
   * This always reports success, because the value is set directly on the state flow.
   */
  override fun tryEmit(value: Any?): Boolean {
    this.flow.value = value
    return true
  }

  override suspend fun emit(value: Any?) {
    this.flow.emit(value)
  }

  override val subscriptionCount: StateFlow<Int>
    get() = this.flow.subscriptionCount

  operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
    // Only reads through the delegate are recorded; reads of value are not tracked.
    if (ComposeHelpers.trackingEnabled.get() == true) {
      ComposeHelpers.lastAccessed.set(this)
    }
    return this.flow.value
  }

  override var value: Any?
    get() = this.flow.value
    set(value) {
      this.flow.value = value
    }

  /**
   * Only delegate writes call cb, after the new value is stored, with the new value first. It is
   * called even when the value is unchanged.
   */
  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    val oldValue = this.flow.value
    this.flow.value = value
    val callback = this.cb
    if (callback != null) {
      callback.invoke(value, oldValue)
    }
  }
}
