/*
 * Keeps one shared MutableStateFlow that holds either a map from local post ids to server post ids
 * or a single pending update. addPost and removePost rewrite the map atomically with update.
 * awaitWithTimeout suspends until a key has a non-null server id. update installs a new
 * PendingUpdate through a compare-and-set loop and suspends on a deferred that the update's
 * callbacks complete.
 */
package app.pending

import app.pending.update.PendingUpdate
import post.PostId as GeneratedImage
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

class PostStateStore(kind: Int) {
    // Kind 1 starts without a value; every other kind starts with an empty post id map.
    val state: MutableStateFlow<Any?> =
        when (kind) {
            1 -> MutableStateFlow<Any?>(null)
            else -> MutableStateFlow<Any?>(emptyMap<Any?, Any?>())
        }

    fun addPost(localPostId: String, serverPostId: String?) {
        state.update {
            (it as Map<*, *>) + (GeneratedImage(localPostId) to serverPostId?.let { id -> GeneratedImage(id) })
        }
    }

    fun removePost(localPostId: String) {
        state.update { (it as Map<*, *>) - GeneratedImage(localPostId) }
    }

    suspend fun awaitWithTimeout(localPostId: String, timeout: Duration): Result<Any?> =
        withTimeoutOrNull(timeout) {
            val localPostIdKey = GeneratedImage(localPostId)
            // An entry added with a null server id does not count; the wait goes on until a
            // non-null id appears or the timeout returns a failure.
            val posts = state.first { (it as Map<*, *>)[localPostIdKey] != null } as Map<*, *>
            Result.success(posts[localPostIdKey])
        } ?: Result.failure(RuntimeException("Time out after $timeout"))

    suspend fun update(value: Any?): Any? {
        val result = CompletableDeferred<Any?>()
        var previous: PendingUpdate?
        do {
            val current = state.value
            previous = current as PendingUpdate?
        } while (
            !state.compareAndSet(
                current,
                PendingUpdate(
                    value,
                    { response: Any? ->
                        state.value = null
                        // The success and error callbacks both clear the state before finishing
                        // the deferred, so a later update finds no previous one to cancel.
                        result.complete(response)
                    },
                    { error: Throwable ->
                        state.value = null
                        result.completeExceptionally(error)
                    },
                    { result.cancel() },
                ),
            )
        )
        // A newer update replaces the previous one, which gets cancelled
        previous?.onCancel()
        // Cancelling the deferred makes this await throw CancellationException.
        return result.await()
    }
}
