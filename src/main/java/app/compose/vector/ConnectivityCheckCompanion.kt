package app.compose.vector

/** The companion of [ConnectivityCheck] (its default check is the interface's `instance`). */
object ConnectivityCheckCompanion
