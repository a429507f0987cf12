/*
 * Runs the SuperGrok paywall. loadOffers connects the billing client, queries the two product IDs
 * and puts the offers and up to two plan cards into a MutableStateFlow that the composables read.
 * onPlanSelected moves the isPro flag between the cards, and subscribe connects if needed and
 * starts the store's flow for the chosen offer. The billing client's purchase callback reaches
 * onPurchasesUpdated, which refreshes the OfferRepository and closes. All coroutines run in a
 * scope Essenty cancels when the component's lifecycle is destroyed.
 */
package app.paywall

import android.content.Context
import android.content.res.Resources
import app.auth2.OfferRepository
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import billing.BillingClient
import billing.BillingClientStateListener
import billing.BillingResult
import billing.ProductDetails
import billing.Purchase
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogLevel
import logging.LoggerRegistry
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/** One subscription the store offers: its product, name, price and period, and the token it is bought by. */
data class Offer(
    val id: String,
    val basePlanId: String?,
    val offerId: String,
    val title: String,
    val price: String,
    val unit: String,
    val trial: String?,
    val features: List<String>,
    val token: String,
) {
    /**
     * toOffer fills token with the productId, so this token is the product's ID.
     */
    val purchaseToken: String get() = token
}

/** A plan card: its title and offer; the current plan can't be bought again; [isPro] marks the chosen card. */
data class PlanItem(val title: String, val offer: Offer, val isCurrent: Boolean, val isPro: Boolean, val badge: String?)

/**
 * The paywall's state: the offers, a failure's message, the two plan cards ([selected]: SuperGrok,
 * [proPlan]: the heavier plan), the chosen plan's token and whether the offers are loading.
 */
data class PricingState(
    val id: String,
    val offers: List<Offer>,
    val error: String?,
    val selected: PlanItem?,
    val proPlan: PlanItem?,
    val token: String?,
    val loading: Boolean,
) {
    /** The offer of the chosen card. */
    val selectedOffer: Offer? get() = listOfNotNull(selected, proPlan).firstOrNull { it.isPro }?.offer
}

/**
 * The SuperGrok paywall: loads the store's offers for the SKUs grok.pro and grok.ultra, lets the
 * user choose a plan and starts the store's purchase flow for it. A purchase asks the backend to
 * check the account's subscription again ([OfferRepository.refresh]) and closes the paywall; nothing
 * here grants a subscription.
 */
class SuperGrokComponent(
    componentContext: ComponentContext,
    mainContext: CoroutineContext,
    private val analytics: AnalyticsTracker,
    private val offerRepository: OfferRepository,
    private val currentPlan: String?,
    val onClose: () -> Unit,
) : ComponentContext by componentContext {
    val scope: CoroutineScope = coroutineScope(mainContext)

    /**
     * The state starts with loading true, so the body shows progress before loadOffers has run.
     */
    val stateFlow = MutableStateFlow(PricingState("supergrok", emptyList(), null, null, null, null, loading = true))
    val state: StateFlow<PricingState> = stateFlow

    /**
     * The store's callback is not suspending, so each update is launched into the scope. This lets
     * onPurchasesUpdated suspend on refresh.
     */
    val billingClient = BillingClient { result, purchases -> scope.launch { onPurchasesUpdated(result, purchases) } }

    fun logMessage(message: String) {
        // Messages go only to the registered loggers whose level compares at or below Debug.
        LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Debug }.forEach { it.debug(TAG, message) }
    }

    fun trackEvent(event: AnalyticsEvent, properties: Map<String, String>?) = analytics.track(event, properties)

    /** Connects to the store when needed and shows its offers, or the failure's message. */
    suspend fun loadOffers(context: Context, resources: Resources) {
        logMessage("Loading offers for SKU grok.pro & grok.ultra")
        stateFlow.update { it.copy(loading = true, error = null) }
        val connected = connect()
        // The query runs even when connecting failed. In that case the report below takes the
        // connection's result over the query's.
        val (result, products) = billingClient.queryProductDetails(PRODUCTS)
        if (!connected.isOk || !result.isOk || products.isEmpty()) {
            // A connection failure is reported before a query failure. When the chosen result's
            // debugMessage is empty, the text "No offers available" is shown, as it is when the
            // query returns no products.
            stateFlow.update { it.copy(loading = false, error = (if (!connected.isOk) connected else result).debugMessage.ifEmpty { "No offers available" }) }
            return
        }
        val offers = products.map { it.toOffer() }
        // Only the first offer starts chosen, and only if it is not the current plan. For example,
        // with products [grok.pro, grok.ultra] and currentPlan null, the pro card is isPro and
        // ultra is not. With currentPlan "grok.pro", the pro card is isCurrent, no card is chosen
        // and the button stays disabled.
        val plans = offers.mapIndexed { index, offer -> PlanItem(offer.title, offer, offer.id == currentPlan, index == 0 && offer.id != currentPlan, null) }
        // Only the first two offers become cards, and any further offer stays only in offers. The
        // token is the chosen card's, or null.
        stateFlow.value = PricingState("supergrok", offers, null, plans.getOrNull(0), plans.getOrNull(1), plans.firstOrNull { it.isPro }?.offer?.token, loading = false)
    }

    /**
     * If the client is ready, this returns OK at once. Otherwise it suspends until setup finishes
     * or the service disconnects.
     */
    private suspend fun connect(): BillingResult =
        if (billingClient.isReady()) BillingResult(BillingResult.OK)
        else suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The isActive guard is needed because a disconnect after setup would
                    // otherwise resume the continuation a second time, and a second resume throws.
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onBillingServiceDisconnected() {
                    // A disconnect before setup completes ends the wait with SERVICE_DISCONNECTED,
                    // so callers see a result that is not OK instead of hanging.
                    if (continuation.isActive) continuation.resume(BillingResult(BillingResult.SERVICE_DISCONNECTED))
                }
            })
        }

    /** The card chosen; the current plan can't be chosen. */
    fun onPlanSelected(plan: PlanItem) {
        if (plan.isCurrent) return
        // isPro becomes true only on the card whose offer id matches the tap and false on the
        // other. The token follows the tapped offer.
        stateFlow.update { state ->
            state.copy(
                selected = state.selected?.let { it.copy(isPro = it.offer.id == plan.offer.id) },
                proPlan = state.proPlan?.let { it.copy(isPro = it.offer.id == plan.offer.id) },
                token = plan.offer.token,
            )
        }
    }

    /** The subscribe button: the store's purchase flow for the chosen offer. */
    fun subscribe() {
        // Nothing happens when no card is chosen.
        val offer = stateFlow.value.selectedOffer ?: return
        logMessage("Subscribe button clicked for offer ${offer.purchaseToken}")
        trackEvent(AnalyticsEvent.SUBSCRIBE_PRESSED, null)
        scope.launch {
            // If the connection fails, the coroutine ends without launching the flow and without
            // changing state.
            if (!connect().isOk) return@launch
            launchBillingFlow(this@SuperGrokComponent, offer)
        }
    }

    private suspend fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>) {
        // A result that is not OK, such as the user cancelling, or an empty purchase list only
        // logs and leaves the paywall open.
        if (!result.isOk || purchases.isEmpty()) {
            logMessage("Purchase flow ended without a purchase: ${result.responseCode}")
            return
        }
        logMessage("Purchased ${purchases.joinToString { it.productId }}")
        // The refresh suspends and completes before onClose runs, so the paywall closes only after
        // it returns.
        offerRepository.refresh()
        onClose()
    }

    companion object {
        private const val TAG = "SuperGrokComponent"
        val PRODUCTS = listOf("grok.pro", "grok.ultra")

        @JvmStatic
        fun launchBillingFlow(component: SuperGrokComponent, offer: Offer) {
            component.logMessage("Billing client ready, launching billing flow")
            // The flow is launched with offer.id, which toOffer fills with the productId.
            component.billingClient.launchBillingFlow(offer.id)
        }

        /**
         * The productId fills id, offerId and token. basePlanId and trial are null and features is
         * empty.
         */
        private fun ProductDetails.toOffer() = Offer(productId, null, productId, name, formattedPrice, billingPeriod, null, emptyList(), productId)
    }
}
