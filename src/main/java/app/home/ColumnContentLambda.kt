/*
 * Builds either the home list content or a placement pass for box children, depending on resId.
 * Each branch casts the untyped captured values to the types it needs and hands them to lazyItem,
 * HomeComposables or placeInBox. If a selector is paired with the wrong kind of value, a
 * ClassCastException is thrown at the first cast.
 */
package app.home

import app.slots.SlotContent
import composables.ComposableBlock

/**
 * Selector 0 fills the home list (the captured values are the state and the item callbacks).
 * Any other selector places box children: placeables, measurables, measure scope,
 * box width, box height and alignment, in constructor order.
 */
class ColumnContentLambda(
    val state: Any?,
    val firstAction: Any?,
    val thirdAction: Any?,
    val secondAction: Any?,
    val onItemEvent: Any?,
    val onItemAction: Any?,
    val resId: Int
) : Function1<Any?, Unit> {

    override fun invoke(lazyListScope: Any?) {
        when (resId) {
            0 -> {
                val listScope = lazyListScope as androidx.compose.foundation.lazy.LazyListScope
                val user = state as ConnectionState

                // The header is always added first, under a fixed key, before either the
                // existing-methods section or the action rows.
                lazyItem(listScope, "grok_header", ComposableBlock(857871985, SlotContent(8, user), true), 2)

                val chat = user.chat

                // A non-null chat replaces the three action rows and the trailing item with the
                // existing-methods section.
                if (chat != null) {
                    HomeComposables.existingSignInMethods(
                        listScope,
                        chat,
                        false,
                        onItemEvent as Function1<*, *>,
                        onItemAction as Function2<*, *, *>,
                        2
                    )
                } else {
                    val source = user.source
                    val canDm = source.enabled
                    // The third row is enabled only when source.error is non-null.
                    val hasBadge = source.error != null

                    // Rows are added without keys, so they are identified by position. The
                    // constructor lists thirdAction before secondAction, but the second row uses
                    // secondAction, so check the argument order at call sites.
                    val firstItem = ActionItemLambda(0, firstAction as () -> Unit, canDm)
                    lazyItem(listScope, null, ComposableBlock(-308269181, firstItem, true), 3)

                    val connected = source.connected
                    val secondItem = ActionItemLambda(1, secondAction as () -> Unit, connected)
                    lazyItem(listScope, null, ComposableBlock(799501996, secondItem, true), 3)

                    val thirdItem = ActionItemLambda(2, thirdAction as () -> Unit, hasBadge)
                    lazyItem(listScope, null, ComposableBlock(2138265419, thirdItem, true), 3)

                    // A shared trailing item always ends this branch, after the three action rows.
                    lazyItem(listScope, null, HomeComposables.trailingItem, 3)
                }
            }
            else -> {
                val placementScope = lazyListScope as androidx.compose.ui.layout.Placeable.PlacementScope
                val placeables = state as Array<androidx.compose.ui.layout.Placeable?>
                // i indexes the measurables list in step with the placeables array, so the list
                // must be at least as long as the array.
                var i = 0
                for (placeable in placeables) {
                    // Each array entry is cast to a non-null Placeable, so every entry must be
                    // filled by this point.
                    placeInBox(
                        placementScope,
                        placeable as androidx.compose.ui.layout.Placeable,
                        (firstAction as List<*>)[i] as androidx.compose.ui.layout.Measurable,
                        (thirdAction as androidx.compose.ui.layout.MeasureScope).layoutDirection,
                        (secondAction as kotlin.jvm.internal.Ref.IntRef).element,
                        (onItemEvent as kotlin.jvm.internal.Ref.IntRef).element,
                        onItemAction as androidx.compose.ui.Alignment
                    )
                    i++
                }
            }
        }
    }
}
