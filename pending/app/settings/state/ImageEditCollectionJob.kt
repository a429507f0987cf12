/*
 * Coroutine job that collects settings events with a single variant-0 SettingsEventCollector,
 * which turns each event into a toast or sets one of the four passed states to true. The scope
 * argument is unused, and invoke returns only once the flow completes.
 */
package app.settings.state

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects settings events and shows the matching feedback.
 */
class ImageEditCollectionJob(
    private val imageEditFlow: Flow<SettingsEvent>,
    private val context: Context,
    private val showMoreText: MutableState<Boolean>,
    private val showConfirmation: MutableState<Boolean>,
    private val showInternetError: MutableState<Boolean>,
    private val showAuthError: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        imageEditFlow.collect(
            SettingsEventCollector(
                context,
                showMoreText,
                showConfirmation,
                showInternetError,
                showAuthError,
                0,
            )
        )
    }
}
