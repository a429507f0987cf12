/*
 * Holds a lazily resolved network data source and an optional factory of any type, with no
 * behaviour of its own.
 */
package app.imagefeed3

import dagger.internal.Factory
import dagger.Lazy

internal class GrokMediaLikeRepository(
    private val networkDataSource: Lazy<GrokMediaLikeNetworkDataSource>,
    private val dataSourceFactory: Factory<*>?,
) {
    companion object
}
