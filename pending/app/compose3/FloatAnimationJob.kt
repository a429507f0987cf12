/*
 * Suspending job that passes 1.0f to f on the host's progress.
 */
package app.compose3

class FloatAnimationJob(val host: ProgressState) : suspend (Ff.A_2) -> Unit {
    override suspend fun invoke(scope: Ff.A_2) {
        host.progress.f(1.0f)
    }
}
