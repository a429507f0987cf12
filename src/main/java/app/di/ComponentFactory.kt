package app.di

/** A component factory the graph hands on as a ready instance (Dagger's InstanceFactory; NAMES.md). */
typealias ComponentFactory = dagger.internal.Factory<*>

/** A dependency the graph provides on each get (NAMES.md). */
typealias DependencyProvider = javax.inject.Provider<*>
