/*
 * Supplies a new ConversationDeps on each get call, resolving its three held sources and casting
 * them to CoroutineScope, VideoGenerationRepository and MediaLikeRepository.
 */
package app.imagefeed3

import app.inject.LazyDependency
import app.imagefeed3.ImageGenerator as MediaLikeRepository
import javax.inject.Provider as DependencyProvider
import dagger.internal.Factory as InstanceHolder
import kotlinx.coroutines.CoroutineScope

class MediaDependenciesProvider(
    val scope: InstanceHolder<*>,
    val repositoryProvider: DependencyProvider<*>,
    val mediaLikeRepository: LazyDependency<*>
) : DependencyProvider<ConversationDeps> {

    companion object {}

    /**
     * The casts run on every call, so a source holding another type fails here with
     * ClassCastException rather than at construction.
     */
    override fun get(): ConversationDeps {
        val coroutineScope = scope.get() as CoroutineScope
        val videoRepository = repositoryProvider.get() as VideoGenerationRepository
        val mediaHelper = mediaLikeRepository.get() as MediaLikeRepository
        return ConversationDeps(
            coroutineScope,
            videoRepository,
            mediaHelper
        )
    }
}
