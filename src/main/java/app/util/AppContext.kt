package app.util

import javax.inject.Provider

/** A provider the graph hands on ready (a component factory), read where it is used. */
typealias AppContext = Provider<*>
