/*
 * Reports whether the remote settings have loaded by asking StatsigManager each time initState is
 * read.
 */
package app.feedback

/**
 * The app's remote settings as the analytics tracker waits on them: they come from the experiment
 * service (Statsig), so [initState] is complete once [StatsigManager] has finished initializing.
 */
class GrokSettings(private val statsigManager: StatsigManager) {
    /**
     * The value is not cached: it changes from Loading to Complete as soon as the manager's ready
     * signal completes.
     */
    val initState: InitState
        get() = if (statsigManager.isInitialized) InitState.Complete else InitState.Loading

    enum class InitState {
        Loading,
        Complete;

        fun isComplete() = this == Complete
    }
}
