/*
 * Bundles four lazily resolved, star-typed dependencies with a ComputeContext, and each lazy value
 * must be cast by its user.
 */
package app.imagefeed3

import app.compute.ComputeContext
import dagger.Lazy as LazyDependency

class MediaDependencies(
    val videoGenerationRepository: LazyDependency<*>,
    val likeRepository: LazyDependency<*>,
    val fileUploadRepository: LazyDependency<*>,
    val grokAnalytics: LazyDependency<*>,
    val computeContext: ComputeContext
) {
    companion object
}
