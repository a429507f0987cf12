package app.grok.components

import app.feedback.AnalyticsTracker
import app.grok.history.HistoryComponentFactory
import app.grok.navigation.HistoryRootCallbacks
import app.grok.settings.SettingsComponentFactory
import app.grok.support.SupportComponentFactory
import app.settings.RootSettingsComponentFactory
import app.settingshandlers.GrokSettingsHandler
import com.arkivanov.decompose.ComponentContext
import credentials.CredentialsRepository

/**
 * The history root on [componentContext] from the factories its dependencies hold: its settings
 * screen goes back and follows the sign-in through this root.
 */
fun RootComponentFactory.create(componentContext: ComponentContext, callbacks: HistoryRootCallbacks): HistoryRootComponent {
    val dependencies = delegateFactory
    lateinit var root: HistoryRootComponent
    val settings = SettingsComponentFactory(dependencies.settingsComponentFactory.get() as RootSettingsComponentFactory) {
        GrokSettingsHandler({ root.onBack() }, { root.syncSignInState() }, { root.syncSignInState() }, {}, {})
    }
    root = HistoryRootComponent(
        componentContext, callbacks, dependencies.historyComponentFactory.get() as HistoryComponentFactory, settings,
        dependencies.supportComponentFactory.get() as SupportComponentFactory,
        dependencies.credentialsRepository.get() as CredentialsRepository, dependencies.grokAnalytics.get() as AnalyticsTracker,
    )
    return root
}
