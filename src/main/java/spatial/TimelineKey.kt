package spatial

/** The coordinate space a spatial offset is measured in (app.gesture.RootSpace: the root's). */
interface TimelineKey
