/*
 * Pairs two plain holder classes with hand-written providers that build them from injected
 * providers; each get builds a new instance, so nothing is cached here.
 */
package config

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.session.ServiceRegistry
import dagger.internal.DelegateFactory
import javax.inject.Provider

/** The remote config as the user graph reads it: the feature config repository. */
class ConfigManager(val featureConfigRepository: FeatureConfigRepository)

/**
 * Asks the repository provider at each get, so that provider's scoping decides whether instances
 * share one repository.
 */
class ConfigManagerFactory(private val featureConfigRepository: Provider<out FeatureConfigRepository>) : Provider<ConfigManager> {
    override fun get(): ConfigManager = ConfigManager(featureConfigRepository.get())
}

/** The user's remote config from the backend, beside the config manager. */
class RemoteConfigRepository(
    val grokGrpcService: ServiceRegistry,
    val authInitialisationUseCase: PurchaseRepository,
    val analytics: AnalyticsTracker,
    val configManager: ConfigManager,
)

/**
 * The purchase repository comes through a DelegateFactory, which closes a dependency cycle; its
 * get throws until the delegate has been set.
 */
class RemoteConfigRepositoryFactory(
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val configManager: Provider<ConfigManager>,
) : Provider<RemoteConfigRepository> {
    /**
     * Each call fetches all four dependencies afresh and passes them in constructor order.
     */
    override fun get(): RemoteConfigRepository =
        RemoteConfigRepository(grokGrpcService.get(), authInitialisationUseCase.get(), analytics.get(), configManager.get())
}
