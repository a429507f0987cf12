/*
 * Holds the traffic banner's state in a flow that starts disabled, undismissed and without
 * content. A refresh job launched at creation fills it from remote config via
 * loadTrafficBannerConfig, and dismiss only marks it dismissed.
 */
package app.component

import app.feedback.FeatureConfigRepository
import app.feedback.OfferKey
import app.whatsnew.ErrorBannerRefreshJob
import app.whatsnew.ErrorBannerState
import app.whatsnew.TrafficBannerConfig
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The traffic banner: while the backend is busy, remote config (`android_traffic_banner_config`:
 * `enabled`, `content`) turns on a banner with its text. It is read a second after creation
 * ([ErrorBannerRefreshJob]); the user may dismiss it.
 */
class ErrorBannerComponent(
    componentContext: ComponentContext,
    mainContext: CoroutineContext,
    private val remoteConfig: FeatureConfigRepository,
) : ComponentContext by componentContext {
    /**
     * Tied to the component's lifecycle, so the refresh job is cancelled when the component is
     * destroyed.
     */
    private val scope = coroutineScope(mainContext)

    val errorBannerStateFlow = MutableStateFlow(ErrorBannerState(enabled = false, dismissed = false, content = null))
    val state: StateFlow<ErrorBannerState> = errorBannerStateFlow

    init {
        scope.launch { ErrorBannerRefreshJob(this@ErrorBannerComponent).run() }
    }

    suspend fun loadTrafficBannerConfig(): TrafficBannerConfig {
        val config = remoteConfig.getConfig(OfferKey.ANDROID_TRAFFIC_BANNER_CONFIG)
        // Missing, non-string or blank content becomes null, so the banner gets no text rather
        // than an empty one.
        return TrafficBannerConfig(config.getBoolean("enabled"), (config.configMap["content"] as? String)?.takeIf { it.isNotBlank() })
    }

    /**
     * Dismissal lives only in this flow, so a new component starts undismissed.
     */
    fun dismiss() = errorBannerStateFlow.update { it.copy(dismissed = true) }
}
