/*
 * Dagger factory that builds a new FeatureConfigRepository on each get(), resolving StatsigManager
 * from its provider at that moment.
 */
package app.feedback

class FeatureConfigRepositoryProvider(private val statsigManager: javax.inject.Provider<StatsigManager>) : dagger.internal.Factory<FeatureConfigRepository> {
    override fun get(): FeatureConfigRepository = FeatureConfigRepository(statsigManager.get())

    companion object
}
