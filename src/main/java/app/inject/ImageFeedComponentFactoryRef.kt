package app.inject

/** A component factory handed to another graph's factory, read back under its own type (as app.chat2.AppContext). */
typealias ImageFeedComponentFactoryRef = javax.inject.Provider<*>
