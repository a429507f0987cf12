package app.di

/** A component factory the graph hands on as a ready instance (Dagger's InstanceFactory). */
typealias ComponentFactory = dagger.internal.Factory<*>

/** A dependency the graph provides on each get. */
typealias DependencyProvider = javax.inject.Provider<*>
