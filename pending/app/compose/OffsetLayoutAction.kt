/*
 * One class fills two roles, picked by the constructor. The Placeable constructor makes a
 * placement callback that moves the child by offset according to kind. The OffsetParams
 * constructor fixes kind at 3 and makes a transform that copies a feed item with new progress,
 * label, color and status. The modifier field holds either the placeable or the params, and invoke
 * casts it back.
 */
package app.compose

import androidx.compose.ui.layout.Placeable
import app.grok.imageedit.ImageFeedItem
import feed.OffsetParams
import kotlin.math.floor

/**
 * Either places a placeable shifted by [offset] (kinds 0 to 2) or copies a feed item with values from [modifier].
 */
class OffsetLayoutAction : (Any?) -> Any? {
    val kind: Int
    val offset: Float
    val modifier: Any

    constructor(offset: Float, modifier: OffsetParams) {
        kind = 3
        this.offset = offset
        this.modifier = modifier
    }

    constructor(modifier: Placeable, offset: Float, kind: Int) {
        this.kind = kind
        this.modifier = modifier
        this.offset = offset
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as Placeable.PlacementScope
                // Moves the child left by the floor of offset and ignores layout direction, so an
                // offset of 4.7 places it at x -4.
                with(scope) {
                    (modifier as Placeable).place(-floor(offset).toInt(), 0, 0.0f)
                }
                return Unit
            }
            1 -> {
                val scope = arg as Placeable.PlacementScope
                val placeable = modifier as Placeable
                with(scope) {
                    // Treats offset as a fraction of the child's own height: a height of 200 and
                    // an offset of 0.25 give y 50, truncated toward zero.
                    placeable.placeRelative(0, (placeable.height * offset).toInt())
                }
                return Unit
            }
            2 -> {
                val scope = arg as Placeable.PlacementScope
                val placeable = modifier as Placeable
                with(scope) {
                    // Does the same along x using the width, and placeRelative mirrors the
                    // position in right-to-left layouts.
                    placeable.placeRelative((placeable.width * offset).toInt(), 0)
                }
                return Unit
            }
            else -> {
                val existingItem = arg as ImageFeedItem
                val params = modifier as OffsetParams
                val label = params.label
                // Any kind other than 0 to 2 lands here, and offset becomes the copied item's
                // progress.
                return existingItem.copy(
                    progress = offset,
                    label = label,
                    color = params.color,
                    status = params.status,
                )
            }
        }
    }
}
