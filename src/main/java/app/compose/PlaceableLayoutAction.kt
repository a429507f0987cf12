/*
 * Places the wrapped placeable at the parent's origin inside a placement scope, and kind only
 * chooses the placement call. Kinds 0, 3, 6 and any kind outside 0 to 12 use placeRelative. Kinds
 * 4 and 12 pass zIndex 0 explicitly, and the rest use plain place.
 */
package app.compose

import androidx.compose.ui.layout.Placeable

/**
 * Places [measuredHeight] at the origin; [kind] selects relative, plain or z-indexed placement.
 */
class PlaceableLayoutAction(
    val measuredHeight: Placeable,
    val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                0 -> {
                    // placeRelative mirrors x in right-to-left layouts, so the child lines up with
                    // the right edge instead of x 0.
                    measuredHeight.placeRelative(0, 0)
                }
                1 -> {
                    measuredHeight.place(0, 0)
                }
                2 -> {
                    measuredHeight.place(0, 0)
                }
                3 -> {
                    measuredHeight.placeRelative(0, 0)
                }
                4 -> {
                    // zIndex 0 is the default, so this places the child exactly like place(0, 0).
                    measuredHeight.place(0, 0, 0.0f)
                }
                5 -> {
                    measuredHeight.place(0, 0)
                }
                6 -> {
                    measuredHeight.placeRelative(0, 0)
                }
                7 -> {
                    measuredHeight.place(0, 0)
                }
                8 -> {
                    measuredHeight.place(0, 0)
                }
                9 -> {
                    measuredHeight.place(0, 0)
                }
                10 -> {
                    measuredHeight.place(0, 0)
                }
                11 -> {
                    measuredHeight.place(0, 0)
                }
                12 -> {
                    measuredHeight.place(0, 0, 0.0f)
                }
                else -> {
                    measuredHeight.placeRelative(0, 0)
                }
            }
        }
    }
}
