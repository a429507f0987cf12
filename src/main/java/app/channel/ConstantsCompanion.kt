package app.channel

/** The companion of [Constants]. */
object ConstantsCompanion
