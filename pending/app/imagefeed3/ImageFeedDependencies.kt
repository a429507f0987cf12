/*
 * Bundles the public feed provider, computation context and nullable feature flags with five
 * LazyValue holders typed as star projections, so whoever reads those holders has to cast what
 * they return.
 */
package app.imagefeed3

import concurrency.ComputationContext
import inject.LazyValue
import publicfeed.ImagePublicFeedProvider

/**
 * Holds the dependencies used to build the image feed.
 */
class ImageFeedDependencies(
    val publicFeedProvider: ImagePublicFeedProvider,
    val sharedSocketManager: LazyValue<*>,
    val imageCacheService: LazyValue<*>,
    val grokAnalytics: LazyValue<*>,
    val mediaLoggingMetadataTracker: LazyValue<*>,
    val computationContext: ComputationContext,
    val networkController: LazyValue<*>,
    val flags: FeatureFlags?
) {
    companion object
}
