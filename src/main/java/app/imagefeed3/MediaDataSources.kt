/*
 * Groups two lazily resolved, star-typed dependencies for network data and logging metadata.
 */
package app.imagefeed3

import app.inject.LazyDependency

class MediaDataSources(
    val networkDataSource: LazyDependency<*>,
    val mediaLoggingMetadataTracker: LazyDependency<*>
) {
    companion object
}
