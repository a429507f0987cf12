/*
 * Builds the history root from delegateFactory's providers, casting each value to the factory or
 * service it expects. The settings factory gives each settings stack a NavigationHost that
 * forwards back, sign-in and sign-out to the root.
 */
package app.grok.components

import app.feedback.AnalyticsTracker
import app.grok.history.HistoryComponentFactory
import app.grok.navigation.HistoryRootCallbacks
import app.grok.settings.SettingsComponentFactory
import app.grok.support.SupportComponentFactory
import com.arkivanov.decompose.ComponentContext
import credentials.CredentialsRepository
import navigation.NavigationHost
import settings.GrokSettingsStackComponent

/**
 * The history root on [componentContext] from the factories its dependencies hold: its settings
 * stack goes back and follows the sign-in through this root.
 */
fun RootComponentFactory.create(componentContext: ComponentContext, callbacks: HistoryRootCallbacks): HistoryRootComponent {
    val dependencies = delegateFactory
    // Must be lateinit: the host object that calls root is written before root is assigned, and it
    // reads root only when a callback runs.
    lateinit var root: HistoryRootComponent
    @Suppress("UNCHECKED_CAST")
    val stack = dependencies.settingsComponentFactory.get() as (ComponentContext, NavigationHost) -> GrokSettingsStackComponent
    val settings = SettingsComponentFactory { context ->
        stack(context, object : NavigationHost {
            override fun onBack() = root.onBack()

            // Sign-out and sign-in both lead to the same sync, which replaces the stack only if
            // the state changed.
            override fun onSignedOut() = root.syncSignInState()

            override fun onSignIn() = root.syncSignInState()

            // Upgrade requests from the settings are dropped here.
            override fun onUpgrade(source: String) = Unit
        })
    }
    root = HistoryRootComponent(
        componentContext, callbacks, dependencies.historyComponentFactory.get() as HistoryComponentFactory, settings,
        dependencies.supportComponentFactory.get() as SupportComponentFactory,
        dependencies.credentialsRepository.get() as CredentialsRepository, dependencies.grokAnalytics.get() as AnalyticsTracker,
    )
    return root
}
