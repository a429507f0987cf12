package app.compose2

import app.coroutine.CoroutineHelper
import app.coroutine.CoroutineScope
import com.google.android.gms.internal.measurement.D1_2

// Launches every function in the scope and waits for all of them.
class LaunchAllCoroutine(
    @JvmField val functions: Array<Function2<*, *, *>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tasks = ArrayList<Any?>(functions.size)
        // Every function is launched before the wait, so they run concurrently instead of one
        // after another.
        for (function in functions) {
            tasks.add(CoroutineHelper.launch(scope, null, null, function, 3))
        }
        D1_2.h0(tasks)
    }
}
