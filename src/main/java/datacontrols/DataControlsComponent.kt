/*
 * Runs the data controls screen: a component that loads settings once, applies each change at once
 * and saves it, and relays job events, plus a composable that draws the component's two flows. The
 * component's coroutines write state and lastEvent, and the screen only collects them and calls
 * back into component methods.
 */
package datacontrols

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.result.ImageFailure
import app.result.ImageSuccess
import app.settings.state.ConversationsDeleted
import app.settings.state.DeleteAllConversationsJob
import app.settings.state.DeleteUserJob
import app.settings.state.FeedbackSheetState
import app.settings.state.SettingsEvent
import app.settings.state.UserDeleteFailed
import app.settings.state.UserDeleted
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.DataControlsSettings
import settings.GrokSettingsRepository

/** Makes the settings stack's data controls for a component context, with its back and the sign-out after a deleted account. */
fun interface DataControlsRepository {
    fun create(componentContext: ComponentContext, onBack: () -> Unit, onSignedOut: () -> Unit): DataControlsComponent
}

/** What the data controls show: loading, the settings, or the failure's message. */
sealed interface DataControlsState {
    data object Loading : DataControlsState
    /**
     * failure is set only after a failed save; a failed first load becomes Failed instead.
     */
    data class Loaded(val settings: DataControlsSettings, val failure: String? = null) : DataControlsState
    data class Failed(val message: String) : DataControlsState
}

/**
 * The user's data controls, loaded from the backend when the screen is created. A change shows at
 * once and is saved whole; when the save fails the previous settings come back with the failure's
 * message. Deleting all conversations and the account run the data controls' jobs; a deleted
 * account signs out.
 */
class DataControlsComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val onSignedOut: () -> Unit,
    private val repository: GrokSettingsRepository,
    private val controls: FeedbackSheetState,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    /**
     * The scope is cancelled when the component's lifecycle is destroyed, taking any load, save or
     * deletion still running with it.
     */
    private val scope = coroutineScope(mainContext)
    private val mutableState = MutableStateFlow<DataControlsState>(DataControlsState.Loading)
    val state: StateFlow<DataControlsState> = mutableState.asStateFlow()

    /** The last thing the jobs told (all conversations deleted, a failed deletion). */
    val lastEvent = MutableStateFlow<SettingsEvent?>(null)

    init {
        scope.launch {
            // Runs once per component, with no retry; a null failure message shows as an empty
            // string.
            mutableState.value = when (val result = repository.loadUserSettings()) {
                is ImageSuccess -> DataControlsState.Loaded(result.value)
                is ImageFailure -> DataControlsState.Failed(result.failure ?: "")
            }
        }
        scope.launch {
            // receiveAsFlow splits a channel's events among its receivers, so another collector of
            // the same channel would take some events from this one.
            controls.events.receiveAsFlow().collect { event ->
                lastEvent.value = event
                if (event == UserDeleted) onSignedOut()
            }
        }
    }

    /**
     * Example: with memory on, the row passes false, the screen shows Off at once and the whole
     * settings object is saved.
     */
    fun onMemoryChange(enabled: Boolean) = update { it.copy(memoryEnabled = enabled) }

    private fun update(change: (DataControlsSettings) -> DataControlsSettings) {
        // Changes made while loading or after a failed load are dropped, since only Loaded
        // settings can be changed.
        val previous = (mutableState.value as? DataControlsState.Loaded)?.settings ?: return
        val changed = change(previous)
        // A new Loaded without a failure also clears the message of an earlier failed save.
        mutableState.value = DataControlsState.Loaded(changed)
        // Each change saves on its own; a failure restores the settings seen before that change,
        // whatever the state holds by then.
        scope.launch {
            val result = repository.saveUserSettings(changed)
            // A null failure becomes an empty but non-null message, so the screen still draws a
            // blank failure line.
            if (result is ImageFailure) mutableState.value = DataControlsState.Loaded(previous, result.failure ?: "")
        }
    }

    fun deleteAllConversations() {
        // The job gets this coroutine's scope; its outcome reaches the screen only through
        // controls.events and the collector in init.
        scope.launch { DeleteAllConversationsJob(controls).invoke(this) }
    }

    fun deleteAccount() {
        // Sign-out does not happen here; it follows only when UserDeleted arrives on
        // controls.events.
        scope.launch { DeleteUserJob(controls).invoke(this) }
    }

    /**
     * Calls the constructor's callback: inside this class a bare onBack() would pick this member
     * function and recurse.
     */
    fun onBack() = onBack.invoke()
}

/** The data controls: the memory switch, On or Off, a failed save's message, and the two deletions. */
@Composable
fun DataControlsScreen(component: DataControlsComponent, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    val event by component.lastEvent.collectAsState()
    Surface(modifier) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.settings_row_text), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.settings_row_text_subtitle))
            // Copied into a local because a delegated property cannot be smart-cast.
            when (val current = state) {
                DataControlsState.Loading -> Unit
                is DataControlsState.Failed -> Text(current.message)
                is DataControlsState.Loaded -> {
                    val memory = current.settings.memoryEnabled
                    Row(
                        Modifier.fillMaxWidth().toggleable(value = memory, onValueChange = component::onMemoryChange).padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(stringResource(R.string.settings_toggle_title))
                        Text(stringResource(if (memory) R.string.settings_toggle_on else R.string.settings_toggle_off))
                    }
                    current.failure?.let { Text(it) }
                }
            }
            TextButton(component::deleteAllConversations) { Text(stringResource(R.string.data_controls_delete_all)) }
            TextButton(component::deleteAccount) { Text(stringResource(R.string.data_controls_delete_account), color = MaterialTheme.colorScheme.error) }
            // Only these two outcomes get a line; the last event stays shown until another
            // replaces it.
            when (event) {
                ConversationsDeleted -> Text(stringResource(R.string.data_controls_deleted))
                UserDeleteFailed -> Text(stringResource(R.string.data_controls_failed))
                else -> Unit
            }
        }
    }
}
