package spatial

import app.gesture.RootSpace
import w3.g_2

data class SpatialRect(
  val topLeft: SpatialOffset,
  val bottomRight: SpatialOffset) {

  /**
   * Both corners come from sourceRect's g() and d(), always placed in RootSpace.
   */
  constructor(sourceRect: g_2) : this(SpatialOffset(sourceRect.g(), RootSpace),
      SpatialOffset(sourceRect.d(), RootSpace))

  companion object
}
