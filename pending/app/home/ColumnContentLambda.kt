package app.home

import app.slots.SlotContent
import com.google.android.gms.internal.measurement.D1_2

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
                // Selector 0 expects a list scope receiver and a ConnectionState in the state
                // slot.
                val listScope = lazyListScope as B2.A_2
                val user = state as ConnectionState

                // The header item is always added first, whether or not a chat is present.
                B2.A_2.b(listScope, "grok_header", m3.d_2(857871985, SlotContent(8, user), true), 2)

                val chat = user.chat

                // A present chat replaces the three action rows and the trailing item.
                if (chat != null) {
                    D1_2.g0(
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
                    // Only whether an error is present matters here; it enables the third row.
                    val hasBadge = source.error != null

                    val firstItem = ActionItemLambda(0, firstAction as kf.a_2, canDm)
                    B2.A_2.b(listScope, null, m3.d_2(-308269181, firstItem, true), 3)

                    val connected = source.connected
                    // The second row uses secondAction, which is the fourth constructor argument,
                    // after thirdAction.
                    val secondItem = ActionItemLambda(1, secondAction as kf.a_2, connected)
                    B2.A_2.b(listScope, null, m3.d_2(799501996, secondItem, true), 3)

                    val thirdItem = ActionItemLambda(2, thirdAction as kf.a_2, hasBadge)
                    B2.A_2.b(listScope, null, m3.d_2(2138265419, thirdItem, true), 3)

                    B2.A_2.b(listScope, null, HomeComposables.trailingItem, 3)
                }
            }
            else -> {
                val placementScope = lazyListScope as O3.z0_2
                val placeables = state as Array<O3.A0_2?>
                // i walks the firstAction list in step with placeables, so that list needs at
                // least as many entries.
                var i = 0
                for (placeable in placeables) {
                    // Each placeable is cast to non-null, so a null array entry throws here.
                    z2.r_2.b(
                        placementScope,
                        placeable as O3.A0_2,
                        (firstAction as List<*>)[i] as O3.i0_2,
                        (thirdAction as O3.l0_2).layoutDirection,
                        (secondAction as kotlin.jvm.internal.v_2).x,
                        (onItemEvent as kotlin.jvm.internal.v_2).x,
                        (onItemAction as z2.t_2).a
                    )
                    i++
                }
            }
        }
    }
}
