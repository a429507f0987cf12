/*
 * Records a theme-variant choice. It logs an analytics event, hands the variant name to
 * subscriptionChecker, and then stores the theme in the shared mutableState.
 */
package app.grok.settings

import analytics.ComposeHelpers
import app.feedback.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.LocalKey

class ApplyThemeLambda(
    private val theme: LocalKey?,
    private val viewModel: SettingsComponent,
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        // A null theme becomes the literal text "null", so neither the event metadata nor the
        // stored variant is ever null.
        val string = theme?.name ?: "null"
        ComposeHelpers.logEventWithMetadata(
            viewModel.eventLogger,
            AnalyticsEvent.THEME_VARIANT_CHANGED,
            Pair("theme", string)
        )
        viewModel.subscriptionChecker.setThemeVariant(string)
        // Only themeVariant changes; copy carries every other state field over unchanged.
        viewModel.mutableState.value =
            viewModel.mutableState.value
                .copy(themeVariant = theme)
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
