/*
 * Guards the startup screen. If the active config is protected and no credentials are stored, the
 * whole stack is replaced by a single LoginConfig. Otherwise navigation is left untouched.
 */
package app.childstack

import app.auth.hasCredentials
import app.navigation.LoginConfig
import app.navigation.ProtectedConfig
import app.navigation.ScreenConfig

class StackInitializer(private val component: RootComponent) {
    suspend fun run() {
        val childStackValue = component.childStackValue
        if (childStackValue.value.active.configuration is ProtectedConfig && !hasCredentials(component.credentials)) {
            val configs = arrayOf<ScreenConfig>(LoginConfig())
            val transformer = ArrayListProvider(0, configs)
            val onComplete = NoOpListConsumer()
            component.navigationSource.navigate(transformer, onComplete)
        }
    }
}
