package spatial

import app.gesture.RootSpace
import androidx.compose.ui.geometry.Rect as g_2

data class SpatialRect(
  val topLeft: SpatialOffset,
  val bottomRight: SpatialOffset) {

  /**
   * Both corners come from sourceRect's g() and d(), always placed in RootSpace.
   */
  constructor(sourceRect: g_2) : this(SpatialOffset(sourceRect.topLeft, RootSpace),
      SpatialOffset(sourceRect.bottomRight, RootSpace))

  companion object
}
