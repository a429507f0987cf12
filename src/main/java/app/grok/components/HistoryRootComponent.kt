/*
 * Hosts a Decompose child stack that shows history when credentials are present and settings
 * otherwise, and replaces the stack whenever the sign-in state changes. Every change goes through
 * stackNavigation; childStack turns each Configuration into a child via child, which uses the
 * injected factories. onBack pops one level or hands back to callbacks, and syncSignInState and
 * refresh both first compare the sign-in state with settingsEnabled.
 */
package app.grok.components

import app.feedback.AnalyticsTracker
import credentials.CredentialsRepository
import app.auth.hasCredentials as isSignedIn
import app.grok.history.HistoryComponentFactory
import app.grok.navigation.HistoryRootCallbacks
import app.grok.settings.SettingsComponentFactory
import app.grok.support.SupportComponentFactory
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value

/**
 * Delegating ComponentContext means the lifecycle, state keeper and backHandler used here come
 * from the parent's context.
 */
class HistoryRootComponent(
    componentContext: ComponentContext,
    val callbacks: HistoryRootCallbacks,
    val historyComponentFactory: HistoryComponentFactory,
    val settingsComponentFactory: SettingsComponentFactory,
    val supportComponentFactory: SupportComponentFactory,
    val credentialsRepository: CredentialsRepository,
    val grokAnalytics: AnalyticsTracker,
) : GrokHistoryRootComponent,
    ComponentContext by componentContext {

    val stackNavigation = StackNavigation<Configuration>()

    // Last seen sign-in state; the stack is only replaced when it changes.
    var settingsEnabled: Boolean = isSignedIn(credentialsRepository)

    /**
     * The stack is saved with HistoryConfigSerializers, and handleBackButton lets Decompose pop it
     * on system back while a back stack exists.
     */
    val childStack: Value<ChildStack<Configuration, GrokHistoryRootComponent.Child>> = childStack(
        source = stackNavigation,
        serializer = HistoryConfigSerializers.serializer(),
        initialConfiguration = if (isSignedIn(credentialsRepository)) ConfigHistory else ConfigSettings,
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * stackTrimmer drops the top entry but never empties the stack; with only the active child,
     * e.g. ConfigHistory alone, the call goes to callbacks.onBack instead.
     */
    override fun onBack() {
        if (childStack.value.backStack.isNotEmpty()) {
            stackNavigation.navigate(transformer = stackTrimmer, onComplete = historyStackHandler)
        } else {
            callbacks.onBack()
        }
    }

    override fun syncSignInState() {
        updateBackHandler()
    }

    /**
     * Only the first HistoryChild found is refreshed; when signed out, e.g. showing
     * ConfigSettings, firstOrNull gives null and nothing is refreshed.
     */
    override fun refresh() {
        updateBackHandler()
        childStack.value.items
            .map { it.instance }
            .filterIsInstance<HistoryChild>()
            .firstOrNull()
            ?.component
            ?.refresh()
    }

    /**
     * Replaces the whole stack with one entry, [ConfigHistory] after signing in or
     * [ConfigSettings] after signing out; an unchanged state returns early so pushed screens are
     * kept.
     */
    fun updateBackHandler() {
        val enabled = isSignedIn(credentialsRepository)
        if (enabled == settingsEnabled) {
            return
        }
        settingsEnabled = enabled
        if (enabled) {
            stackNavigation.navigate(transformer = { listOf(ConfigHistory) }, onComplete = historyStackHandler)
        } else {
            stackNavigation.navigate(transformer = { listOf(ConfigSettings) }, onComplete = historyStackHandler)
        }
    }

    /**
     * The when has no else branch, so each new Configuration needs one here; the history child
     * opens conversations through callbacks and backs out via callbacks::onBack.
     */
    private fun child(config: Configuration, componentContext: ComponentContext): GrokHistoryRootComponent.Child =
        when (config) {
            ConfigHistory -> HistoryChild(historyComponentFactory.create(componentContext, conversationClickHandler(), callbacks::onBack))
            ConfigSettings -> SettingsChild(settingsComponentFactory.create(componentContext))
            ConfigTasks -> TasksChild(supportComponentFactory.create(componentContext))
        }
}
