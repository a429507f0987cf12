/*
 * Saves a HeaderState's height, range and scroll flag into the parcelable snapshot and rebuilds
 * the state on restore. On restore the saved range is reapplied through setConstraints after
 * construction, which clamps the saved height into that range.
 */
package collapsingheader

import androidx.compose.runtime.saveable.Saver

internal val HeaderStateSaver: Saver<HeaderState, CollapsingHeaderStateSavableState> = Saver(
    save = {
        CollapsingHeaderStateSavableState(
            height = it.heightState.intValue,
            minHeight = it.minHeight(),
            maxHeight = it.maxHeight(),
            isScrollable = it.isScrollable()
        )
    },
    restore = {
        HeaderState(
            initialHeight = it.height,
            scrollable = it.isScrollable
        ).also { headerState -> headerState.setConstraints(it.minHeight, it.maxHeight) }
    }
)
