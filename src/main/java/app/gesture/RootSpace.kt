package app.gesture

import spatial.TimelineKey

/** The coordinate space of the layout root. */
object RootSpace : TimelineKey
