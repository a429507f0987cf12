/*
 * Rectangle stored as two SpatialOffset corners; the Rect constructor puts both in RootSpace.
 */
package spatial

import app.gesture.RootSpace
import androidx.compose.ui.geometry.Rect

data class SpatialRect(
  val topLeft: SpatialOffset,
  val bottomRight: SpatialOffset) {

  constructor(sourceRect: Rect) : this(SpatialOffset(sourceRect.topLeft, RootSpace),
      SpatialOffset(sourceRect.bottomRight, RootSpace))

  companion object
}
