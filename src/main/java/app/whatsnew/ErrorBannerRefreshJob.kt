/*
 * After a one-second delay, replaces the error banner's enabled flag and content with freshly
 * loaded traffic banner config, keeping its dismissed value.
 */
package app.whatsnew

import app.component.ErrorBannerComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ErrorBannerRefreshJob(private val component: ErrorBannerComponent) {

    suspend fun run() {
        delay(1000)

        component.errorBannerStateFlow.update { currentState ->
            val config = component.loadTrafficBannerConfig()

            currentState.copy(
                enabled = config.enabled,
                content = config.content,
            )
        }
    }
}
