/*
 * Called with each subscription status, it rewrites only the pager's isPaidUser flag in its UI
 * state.
 */
package app.collectors

import app.chat.screen.GrokHomePagerComponent
import app.grok.settings.SubscriptionStatus2
import kotlinx.coroutines.flow.update

/** Collects the subscription for a component; case 9: the home pager's user is paid while a subscription stands. */
class SubscriptionCollector(val kind: Int, private val pager: GrokHomePagerComponent) : suspend (SubscriptionStatus2?) -> Unit {
    override suspend fun invoke(status: SubscriptionStatus2?) {
        // A null or upgrade-eligible status means unpaid; update retries the copy if another
        // writer changed the state in the meantime.
        pager.uiState.update { it.copy(isPaidUser = status != null && !status.isUpgradeEligible) }
    }
}
