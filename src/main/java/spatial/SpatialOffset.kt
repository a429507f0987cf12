package spatial

import androidx.compose.ui.geometry.Offset as e_2

/**
 * Pairs an offset with the space it is measured in.
 */
data class SpatialOffset(
  val offset: e_2,
  val space: TimelineKey) {

  companion object
}
