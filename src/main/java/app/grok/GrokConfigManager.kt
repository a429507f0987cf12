/*
 * Supplies the model list for the selector from feature config, choosing between the authed and
 * authless lists by the user's subscription state. Both lists come from the config's models entry
 * through one parser that turns loosely typed maps into FeedbackViewModel values with defaults.
 * Each fetched list is written to every registered logger whose minimum level is Debug or lower.
 */
package app.grok

import credentials.CredentialsRepository as SubscriptionRepository
import app.feedback.ConfigMap
import app.feedback.FeatureConfigRepository
import app.feedback.OfferKey
import app.grok.session.Subscribed
import app.grok.session.Unsubscribed
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.grok.session.subscriptionState

class GrokConfigManager(
    private val credentials: SubscriptionRepository,
    private val featureConfig: FeatureConfigRepository
) {

    suspend fun getModels(): List<FeedbackViewModel> {
        return when (credentials.subscriptionState()) {
            is Subscribed -> getUserModels().ifEmpty { getAnonModels() }
            is Unsubscribed -> getAnonModels()
            else -> emptyList()
        }
    }

    suspend fun getAnonModels(): List<FeedbackViewModel> {
        return parseModels(
            featureConfig.getConfig(OfferKey.AUTHLESS_GROK_MODELS)
        ).also { parsedModels ->
            val loggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
            val message = "GrokConfigManager.getAnonModels: $parsedModels"
            for (logger in loggers) {
                logger.log(null, message)
            }
        }
    }

    suspend fun getUserModels(): List<FeedbackViewModel> {
        return parseModels(
            featureConfig.getConfig(OfferKey.AUTHED_GROK_MODELS)
        ).also { parsedModels ->
            val loggers = LoggerRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }
            val message = "GrokConfigManager.getUserModels: $parsedModels"
            for (logger in loggers) {
                logger.log(null, message)
            }
        }
    }

    companion object {
        private fun parseModels(configMap: ConfigMap): List<FeedbackViewModel> {
            val models = configMap.getList("models")

            return models.mapNotNull { model ->
                val map = model as? Map<*, *> ?: return@mapNotNull null

                // Missing or mistyped fields fall back to empty strings, false, the title Grok,
                // four image uploads, and null for the reasoning id and trace flag; a
                // maxImageUploads held as an Int rather than a Long also falls back to 4.
                FeedbackViewModel(
                    id = map["id"] as? String ?: "",
                    isDefault = map["isDefault"] as? Boolean ?: false,
                    badgeText = map["badgeText"] as? String ?: "",
                    title = map["title"] as? String ?: "Grok",
                    description = map["description"] as? String ?: "",
                    normalModelIdentifier = map["normalModelIdentifier"] as? String ?: "",
                    maxImageUploads = map["maxImageUploads"] as? Long ?: 4L,
                    reasoningModelIdentifier = map["reasoningModelIdentifier"] as? String,
                    deepSearchSupportsTrace = map["deepSearchSupportsTrace"] as? Boolean
                )
            }
        }
    }
}
