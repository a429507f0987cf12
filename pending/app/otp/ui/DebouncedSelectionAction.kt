/*
 * Builds a suspend block that watches the snapshot value produced by SnapshotProducerLambda from
 * source, waits until it stays unchanged for 300 ms, and then writes that value into state.
 */
package app.otp.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

@OptIn(FlowPreview::class)
internal fun debouncedSelectionAction(
    source: S2.k_2,
    state: MutableState<Any?>
): suspend CoroutineScope.() -> Unit = {
    snapshotFlow(SnapshotProducerLambda(source, 1))
        .debounce(300.milliseconds)
        .collectLatest { value -> state.value = value }
}
