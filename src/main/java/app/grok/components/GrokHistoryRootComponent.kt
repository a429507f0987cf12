/*
 * Declares the history root's contract and the three kinds of child its stack holds, each wrapping
 * its component and each with its own config object. The refresh extension looks through the
 * history's stack for the main list and runs that list's search again with its current keyword.
 */
package app.grok.components

import app.grok.history.DefaultGrokHistoryComponent
import app.grok.history.HistoryListComponent
import app.grok.history.MainDestination
import app.grok.support.SupportComponent
import settings.GrokSettingsStackComponent

/** The history root: a stack of the history, the settings and support. */
interface GrokHistoryRootComponent {
    fun onBack()

    /** Replaces the stack when the sign-in state changed since it was last seen. */
    fun syncSignInState()

    fun refresh()

    sealed interface Child
}

/** The history root's configurations (serialized by [HistoryConfigSerializers]). */
sealed interface Configuration

data object ConfigHistory : Configuration

data object ConfigSettings : Configuration

data object ConfigTasks : Configuration

class HistoryChild(val component: DefaultGrokHistoryComponent) : GrokHistoryRootComponent.Child

class SettingsChild(val component: GrokSettingsStackComponent) : GrokHistoryRootComponent.Child

class TasksChild(val component: SupportComponent) : GrokHistoryRootComponent.Child

/** Loads the history's main list again with the current keyword. */
fun DefaultGrokHistoryComponent.refresh() {
    // Takes the first main destination in the stack and returns without loading if there is none
    // or its component is not a HistoryListComponent.
    val list = stack.value.items.map { it.instance }.filterIsInstance<MainDestination>().firstOrNull()
        ?.component as? HistoryListComponent ?: return
    // The list's search stores the same keyword again and reloads from the first page.
    list.messageDao.search(list.keyword.value)
}
