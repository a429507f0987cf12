/*
 * A produceState producer that publishes one boolean: true after waiting delayMillis, and false
 * immediately.
 */
package app.ui.menu

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

class SetValueCoroutine(private val value: Boolean, private val delayMillis: Long) : suspend (ProduceStateScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Boolean>) {
        // Only a true value waits before being published
        if (value) {
            delay(delayMillis)
        }
        // If the producing coroutine is cancelled during the delay, this value is never published.
        scope.value = value
    }

}
