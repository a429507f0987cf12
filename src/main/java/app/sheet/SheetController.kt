/*
 * Models a bottom sheet that snaps between named positions kept in Compose state, so reading the
 * position recomposes whoever reads it. The controller only writes positions that appear in the
 * anchors; an absent target leaves the sheet where it is.
 */
package app.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Where a bottom sheet rests. */
enum class SheetPosition { Hidden, PartiallyExpanded, Expanded }

/** The positions a sheet may rest at, by their offset from the top. */
class SheetAnchors(val positions: Map<SheetPosition, Float>)

/** The sheet's resting position and the positions it may take. */
class SheetDraggableState(initial: SheetPosition, private val anchors: SheetAnchors) {
    val currentValueState: MutableState<SheetPosition> = mutableStateOf(initial)

    fun anchors(): SheetAnchors = anchors
}

/**
 * A bottom sheet's state: it rests at one of its anchors; expand and collapse move it to the
 * expanded or the partly expanded position, when the sheet has that position.
 */
class SheetController(val draggableState: SheetDraggableState) {
    /**
     * These functions suspend only in their signature; the move is an immediate state write with
     * no animation.
     */
    suspend fun expand() = moveTo(SheetPosition.Expanded)

    suspend fun collapse() = moveTo(SheetPosition.PartiallyExpanded)

    private fun moveTo(position: SheetPosition) {
        // Given anchors of only Hidden and Expanded, collapse does nothing, because
        // PartiallyExpanded is absent.
        if (draggableState.anchors().positions.containsKey(position)) draggableState.currentValueState.value = position
    }
}
