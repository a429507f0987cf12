package app.media

/** The companion of [StateHolder] (it holds nothing). */
class StateFactory
