// Stand-in for the Play Store's billing service (Play Billing), which needs the Play Store app and
// a published product catalogue: it lets the paywall's code run and always answers unpaid.
package billing

/** A call's outcome, by Play Billing's response codes. */
data class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    val isOk: Boolean get() = responseCode == OK

    companion object {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val SERVICE_DISCONNECTED = -1
    }
}

/** A subscription the store sells: its id, name, price as the store formats it, and billing period. */
data class ProductDetails(val productId: String, val name: String, val formattedPrice: String, val billingPeriod: String)

/** A bought subscription and the token the backend checks it by. */
data class Purchase(val productId: String, val purchaseToken: String)

/** Told when the connection to the store is set up or lost. */
interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)

    fun onBillingServiceDisconnected()
}

/**
 * The app's connection to the store. Products come from the store's catalogue below; a launched
 * purchase flow ends unpaid ([BillingResult.USER_CANCELED], no purchase) unless a test has granted
 * that product with [PlayStoreStandIn.grant]. Purchases are told to [purchasesListener].
 */
class BillingClient(private val purchasesListener: (BillingResult, List<Purchase>) -> Unit) {
    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready

    fun startConnection(listener: BillingClientStateListener) {
        // Ready at once, telling the listener OK before returning; Play Billing connects
        // asynchronously and may report an error code.
        ready = true
        listener.onBillingSetupFinished(BillingResult(BillingResult.OK))
    }

    fun endConnection() {
        ready = false
    }

    /** The store's details of [productIds] (unknown ids are left out); nothing while not connected. */
    fun queryProductDetails(productIds: List<String>): Pair<BillingResult, List<ProductDetails>> =
        if (!ready) BillingResult(BillingResult.SERVICE_DISCONNECTED) to emptyList()
        else BillingResult(BillingResult.OK) to productIds.mapNotNull { PlayStoreStandIn.catalogue[it] }

    /** The purchase screen for [productId]: unpaid, unless a test granted the product. */
    fun launchBillingFlow(productId: String): BillingResult {
        if (!ready) return BillingResult(BillingResult.SERVICE_DISCONNECTED)
        if (productId !in PlayStoreStandIn.catalogue) return BillingResult(BillingResult.ITEM_UNAVAILABLE)
        val granted = PlayStoreStandIn.granted.remove(productId)
        // Play Billing returns OK on opening the purchase screen and tells the outcome later to
        // the purchases listener; here both come before returning.
        return if (granted) {
            val result = BillingResult(BillingResult.OK)
            purchasesListener(result, listOf(Purchase(productId, "standin-$productId-${System.nanoTime()}")))
            result
        } else {
            BillingResult(BillingResult.USER_CANCELED, "unpaid").also { purchasesListener(it, emptyList()) }
        }
    }
}

/** The store stand-in's catalogue, and the purchases only a test's own call may grant. */
object PlayStoreStandIn {
    val catalogue: Map<String, ProductDetails> = listOf(
        ProductDetails("grok.pro", "SuperGrok", "$30.00", "P1M"),
        ProductDetails("grok.ultra", "SuperGrok Heavy", "$300.00", "P1M"),
    ).associateBy { it.productId }

    internal val granted: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    /** For tests: the next purchase flow of [productId] completes paid. */
    fun grant(productId: String) {
        granted += productId
    }
}
