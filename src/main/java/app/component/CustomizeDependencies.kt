/*
 * Pairs a coroutine context provider with a SystemPromptStore, referenced here through the
 * ClientRepository alias.
 */
package app.component

import app.component.SystemPromptStore as ClientRepository
import app.coroutines.CoroutineContextProvider

internal class CustomizeDependencies(
    val mainContext: CoroutineContextProvider,
    val repository: ClientRepository
){
    companion object
}
