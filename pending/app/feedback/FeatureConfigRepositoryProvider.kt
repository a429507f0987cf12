package app.feedback

/**
 * Each get() call builds a new FeatureConfigRepository, and nothing is cached here.
 */
class FeatureConfigRepositoryProvider(private val statsigManager: Te.a_2<StatsigManager>) : ae.c_2<FeatureConfigRepository> {
    override fun get(): FeatureConfigRepository = FeatureConfigRepository(statsigManager.get())

    companion object
}
