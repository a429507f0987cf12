/*
 * Drives the what's-new sheet: after creation a delayed load reads the remote config and publishes
 * a visible state if the image tab nux was seen and the config's key is not dismissed. Dismissing
 * hides the sheet and persists nux.KEY.dismissed, the preference the loader checks, so that key
 * stays hidden.
 */
package app.whatsnew

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.feedback.ConfigMap as FeatureConfig
import app.feedback.FeatureConfigRepository
import app.feedback.OfferKey
import app.datastore.BooleanPreferenceDataStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WhatsNewViewModel(
    private val componentContext: ComponentContext,
    mainContext: CoroutineContext,
    private val remoteConfig: FeatureConfigRepository,
    val dataStore: BooleanPreferenceDataStore,
) : ComponentContext by componentContext {

    /**
     * Scope bound to the component lifecycle, so pending load and dismiss jobs are cancelled on
     * destroy.
     */
    private val scope = coroutineScope(mainContext)

    private val stateFlow = MutableStateFlow(WhatsNewState())
    val state: StateFlow<WhatsNewState> = stateFlow

    init {
        // Loading starts on create inside scope, so destroying the component during the 1.5-second
        // wait cancels it.
        lifecycle.doOnCreate {
            scope.launch { WhatsNewDelayedLoad(this@WhatsNewViewModel).run() }
        }
    }

    fun dismiss() {
        // Hides first, so the sheet closes even when the key is blank or persisting fails.
        stateFlow.update {
            it.copy(dismissed = true)
        }

        val key = stateFlow.value.uniqueKey

        // A blank key means no config was applied, so there is nothing to persist.
        if (key.isNotBlank()) {
            scope.launch {
                WhatsNewDismissJob(this@WhatsNewViewModel, key).run()
            }
        }
    }

    companion object {
        /**
         * Leaves state untouched unless the image tab nux flag is set, the config parses with a
         * non-blank key, and that key is not dismissed.
         */
        suspend fun loadConfig(viewModel: WhatsNewViewModel) {
            if (!viewModel.dataStore.getBooleanRes("has_seen_image_tab_nux")) {
                return
            }

            val config = viewModel.remoteConfig.getConfig(OfferKey.ANDROID_WHATS_NEW_CONFIG).toConfig()

            if (config == null || config.uniqueKey.isBlank()) {
                return
            }

            // Must match the key WhatsNewDismissJob writes; uniqueKey abc gives nux.abc.dismissed.
            val dismissedKey = "nux.${config.uniqueKey}.dismissed"

            if (!viewModel.dataStore.getBooleanRes(dismissedKey)) {
                viewModel.stateFlow.update {
                    // Replaces the whole state instead of copying, so fields the config lacks
                    // become null.
                    WhatsNewState(
                        dismissed = false,
                        imageUrl = config.imageUrl,
                        imageContentDescription = config.imageContentDescription,
                        title = config.title,
                        description = config.description,
                        ctaText = config.ctaText,
                        ctaLink = config.ctaLink,
                        uniqueKey = config.uniqueKey,
                    )
                }
            }
        }

        /**
         * Reads string entries with null defaults; returns null when unique_key is missing or
         * blank, or fewer than two display fields exist.
         */
        private fun FeatureConfig.toConfig(): WhatsNewConfig? {
            val uniqueKey: String = getString("unique_key", null) ?: return null

            if (uniqueKey.isBlank()) {
                return null
            }

            val imageUrl: String? = getString("image_url", null)
            val title: String? = getString("title", null)
            val description: String? = getString("description", null)
            val ctaText: String? = getString("cta_text", null)

            // At least two of the displayed fields must be present
            val present = listOf(imageUrl, title, description, ctaText).count { it != null }

            // Example: title and ctaText only gives present = 2 and passes; title alone gives 1
            // and is rejected.
            if (present < 2) {
                return null
            }

            // These two fields do not count toward the minimum and may stay null.
            val ctaLink: String? = getString("cta_link", null)
            val imageContentDescription: String?  = getString("image_content_description", null)

            return WhatsNewConfig(
                imageUrl = imageUrl,
                imageContentDescription = imageContentDescription,
                title = title,
                description = description,
                ctaText = ctaText,
                ctaLink = ctaLink,
                uniqueKey = uniqueKey,
            )
        }
    }
}
