/*
 * Wraps the StatsigManager lookups for feature gates, configs and integer parameters, and returns
 * each value unchanged after logging it with its key. The log goes to every registered logger
 * whose level is at or below Debug. Each method queries, then logs, then returns, so the logged
 * value is the one the caller gets.
 */
package app.feedback

class FeatureConfigRepository(private val statsigClient: StatsigManager) {
    suspend fun checkGate(key: FeatureGate): Boolean {
        val result = statsigClient.checkGate(key)
        val message = "getFeatureGate: ${key.gateName} = $result"
        logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Debug }.forEach { it.debug("FeatureConfigRepositoryImpl", message) }
        return result
    }

    /** The same check, under the name most callers use. */
    suspend fun checkFeatureGate(key: FeatureGate): Boolean = checkGate(key)

    suspend fun getConfig(key: OfferKey): ConfigMap {
        // The list from getValue() is wrapped in a ConfigMap, and the log prints that map's
        // configMap rather than the raw list.
        val configList = statsigClient.getConfig(key).getValue()
        val config = ConfigMap(configList)
        val message = "getConfig: $key = ${config.configMap}"
        logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Debug }.forEach { it.debug("FeatureConfigRepositoryImpl", message) }
        return config
    }

    suspend fun getParameter(defaultValue: Int, parameter: ConfigParameter, group: ConfigGroup): Int {
        // defaultValue goes straight to the manager, and this class adds no fallback of its own.
        val result = statsigClient.getParameter(defaultValue, parameter, group)
        val message = "getParameter: $group $parameter = $result"
        logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Debug }.forEach { it.debug("FeatureConfigRepositoryImpl", message) }
        return result
    }

    companion object
}
