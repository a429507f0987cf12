/*
 * When the network logging flag is on, pairs each network state with its previous one, passes the
 * pairs through B_2.l with 250L, and logs changes through collector case 0.
 */
package app.grok.feed

import If.B_2
import flows.withPrevious
import kotlinx.coroutines.CoroutineScope
import network.NetworkStateSource
import platform.FeatureFlag

class NetworkLoggingLambda(
    val controller: NetworkController,
    val networkStateSource: NetworkStateSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!controller.featureConfigRepository.isEnabled(FeatureFlag.ANDROID_NETWORK_LOGGING_ENABLED)) {
            return
        }
        B_2.l(networkStateSource.state.withPrevious(), 250L).collect(ImageFeedCollector(0, controller))
    }
}
