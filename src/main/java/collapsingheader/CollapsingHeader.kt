package collapsingheader

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/** The header child whose height is the collapsed header's. */
fun Modifier.static(): Modifier = then(StaticModifier)

/** The header child that slides away as the header collapses. */
fun Modifier.dynamic(): Modifier = then(DynamicModifier)

/** A header's state, saved with the screen; it starts expanded. */
@Composable
fun rememberHeaderState(scrollable: Boolean = true): HeaderState =
    rememberSaveable(saver = HeaderStateSaver) { HeaderState(Constraints.Infinity, scrollable) }

/**
 * A header over a body: the header's children each take Modifier.static() or Modifier.dynamic(); scrolling the body
 * up collapses the header to its static child before the body scrolls, and scrolling down expands it once the body
 * is back at its top.
 */
@Composable
fun CollapsingHeader(
    state: HeaderState,
    modifier: Modifier = Modifier,
    layoutStrategy: LayoutStrategy = LayoutStrategy.Flexible,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
) {
    val flingBehavior = ScrollableDefaults.flingBehavior()
    val connection = remember(state, flingBehavior) { HeaderNestedScrollConnection(state, flingBehavior) }
    val headerPolicy = remember(state, layoutStrategy) { CollapsingHeaderMeasurePolicy(state, layoutStrategy) }
    Layout(
        content = {
            Layout(header, Modifier.layoutId(LayoutId.Header), headerPolicy)
            Box(Modifier.layoutId(LayoutId.Body)) { body() }
        },
        modifier = modifier.nestedScroll(connection),
        measurePolicy = HeaderBodyMeasurePolicy,
    )
}
