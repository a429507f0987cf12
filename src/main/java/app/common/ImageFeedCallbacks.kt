/*
 * Declares the calls an image feed makes on its host page, and a helper that starts collecting a
 * flow in a scope; cancelling the returned job or the scope stops the collection.
 */
package app.common

import imageprompt.SeedConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** What the image feed asks of the page that shows it: back, the paywall, imagine (a feed of [SeedConfig]), the upgrade. */
interface ImageFeedCallbacks {
    fun onBack()

    fun onShowPaywall(source: String)

    fun onOpenImagine(seedConfig: SeedConfig)

    fun onUpgrade()
}

/** Collects the flow into [collector] in [scope]. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job = scope.launch { collect(collector) }
