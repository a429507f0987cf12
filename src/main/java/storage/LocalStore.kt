package storage

/** The signed-in user's own store: the user graph (app.di.GrokAppComponent) is built for it; null for nobody signed in. */
class LocalStore(val userId: String?)
