/*
 * Stable-marked wrapper holding one HeaderState to pass through composition.
 */
package collapsingheader

import androidx.compose.runtime.Stable

@Stable
internal class HeaderStateHolder(
    val headerState: HeaderState
)
