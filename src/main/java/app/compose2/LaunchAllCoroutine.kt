/*
 * Starts each block as a child coroutine of the given scope in array order, keeps the returned
 * Jobs, and suspends until every one completes; an empty array returns at once.
 */
package app.compose2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

// Launches every function in the scope and waits for all of them.
class LaunchAllCoroutine(
    @JvmField val functions: Array<Function2<*, *, *>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tasks = ArrayList<Any?>(functions.size)
        for (function in functions) {
            @Suppress("UNCHECKED_CAST") tasks.add(scope.launch(block = function as suspend CoroutineScope.() -> Unit))
        }
        @Suppress("UNCHECKED_CAST") (tasks as List<Job>).joinAll()
    }
}
