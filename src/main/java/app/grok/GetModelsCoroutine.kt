/*
 * Builds a language tag from the default locale, then fetches models through executeGrpcCall using
 * the owner's models client, auth use case and analytics under the name get_models, and passes the
 * result to the owner's publishModels.
 */
package app.grok

import app.ui.support.executeGrpcCall
import grok_api.GetModelsRequest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class GetModelsCoroutine(private val owner: ModelSelector) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        val languageCode: String? = Locale.getDefault().let { locale: Locale ->
            StringBuilder().apply {
                // The legacy codes in, iw and yi become id, he and ji.
                val lang = when (locale.language) {
                    "in" -> "id"
                    "iw" -> "he"
                    "yi" -> "ji"
                    else -> locale.language
                }
                // A blank language gives an empty tag, and the country is added only after a
                // language, so en with US gives en-US.
                if (!lang.isBlank()) {
                    append(lang)
                    if (!locale.country.isBlank()) {
                        append("-")
                        append(locale.country)
                    }
                }
            }.toString()
        }
        executeGrpcCall(
            owner.grokService.modelsClient.value,
            owner.authInitialisationUseCase,
            owner.grokAnalytics,
            "get_models"
        ) { client -> owner.fetchModels(client, languageCode ?: "") }.let { owner.publishModels(it) }
    }

    /** The fetch as the coroutine the selector launches when it is created. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
