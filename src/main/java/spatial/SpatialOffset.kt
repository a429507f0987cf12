/*
 * Pairs a Compose Offset with a TimelineKey held as its space.
 */
package spatial

import androidx.compose.ui.geometry.Offset

data class SpatialOffset(
  val offset: Offset,
  val space: TimelineKey) {

  companion object
}
