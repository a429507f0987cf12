/*
 * Declares an open, stateless module class with one shared DEFAULT instance.
 */
package app.appconfig

/**
 * The module that provides the app's image client (`app.client.di.ClientFactory.createClient`
 * takes it first); it holds no state of its own.
 */
open class AppConfig {
    companion object {
        @JvmField
        val DEFAULT = AppConfig()
    }
}
