/*
 * Drives a preset-selection screen: it loads prompt presets from the repository into a saved,
 * restorable load state, lets the UI edit search text, the enabled flag and the selection, and on
 * apply writes the choice back. Every edit goes through updateState, which only changes a loaded
 * view state, so edits made while Idle or Failed are dropped. Applying runs in componentScope as
 * up to three repository calls in order: create a prompt for a selected draft, update the prompt
 * of a selected custom preset, then set the selected id. The outcome is sent once as an event on
 * the buffered channel.
 */
package app.component

import app.common.toUnitResult
import app.lifecycle.componentScope
import app.loadstate.LoadState
import app.loadstate.LoadStateSerializer
import app.navigation.CustomizationOutput
import app.result.Failure
import app.result.Result
import app.result.Success
import app.statekeeper.serializableStateFlow
import app.text.TextInput
import app.ui.support.mapStateFlow
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ItemsComponent(
    private val componentContext: ComponentContext,
    private val output: CustomizationOutput,
    private val repository: SystemPromptRepository,
    scopeParams: CoroutineContext,
) : CustomizationComponent,
    ComponentContext by componentContext {
    /**
     * SupervisorJob keeps one failed launch, such as a failing apply, from cancelling the initial
     * load or other work launched in this scope.
     */
    private val componentScope: CoroutineScope = componentScope(scopeParams + SupervisorJob())
    /**
     * BUFFERED lets apply send results before the UI collects them; a send suspends only once the
     * buffer is full.
     */
    private val eventsChannel = Channel<CustomizationEvent>(Channel.BUFFERED)

    // Saved and restored through the state keeper under the "internalState" key.
    private val internalState: MutableStateFlow<LoadState<CustomizationViewState>> by serializableStateFlow(
        LoadStateSerializer(CustomizationViewState.serializer()),
        { it.value },
        "internalState",
    ) { savedState -> MutableStateFlow(savedState ?: LoadState.Idle) }

    /**
     * Read-only view of internalState for the UI; the identity mapping adds no transformation.
     */
    override val state: StateFlow<LoadState<CustomizationViewState>> = internalState.mapStateFlow(componentScope) { it }

    override val events: ReceiveChannel<CustomizationEvent>
        get() = eventsChannel

    init {
        componentScope.launch {
            // Runs after any restore, so once loadState returns, its result replaces whatever
            // value was restored or edited in the meantime.
            internalState.value = loadState()
        }
    }

    override fun goBack() {
        output.onBack()
    }

    override fun setSearchText(text: String) {
        val searchText = TextInput(text, 16)
        updateState { it.copy(searchText = searchText) }
    }

    override fun setEnabled(enabled: Boolean) {
        updateState { it.copy(isEnabled = enabled) }
    }

    override fun select(id: CustomizationPresetId) {
        updateState { it.copy(selectedPresetId = id) }
    }

    override fun apply() {
        componentScope.launch {
            // Success carries the applied preset, or null when nothing was selected, and that
            // value goes into Saved.
            when (val result = submitSelection()) {
                is Success ->
                    eventsChannel.send(
                        CustomizationEvent.Saved(result.v),
                    )

                is Failure -> eventsChannel.send(CustomizationEvent.SaveFailed(result.e))
            }
        }
    }

    /**
     * Maps the repository state to view items; a repository failure becomes LoadState.Failure with
     * both fields null, so the error itself is not carried into the view state.
     */
    private suspend fun loadState(): LoadState<CustomizationViewState> =
        when (val stateResult = repository.getSystemPromptState()) {
            is Success -> {
                val customState = stateResult.v
                val customPreset = customState.customPreset
                // When no custom preset exists, an empty CustomDraft entry takes its place so a
                // custom prompt can still be selected and later created on apply.
                val selectedPreset =
                    if (customPreset != null) {
                        CustomizationViewPreset(customPreset.id, "", "", customPreset.prompt, true)
                    } else {
                        CustomizationViewPreset(CustomizationPresetId.CustomDraft, "", "", "", true)
                    }
                // The custom preset (or an empty draft) follows the predefined ones.
                val items =
                    customState.predefinedPresets.map { preset ->
                        CustomizationViewPreset(preset.id, preset.title, preset.description, preset.prompt, false)
                    } + listOf(selectedPreset)
                LoadState.Success(
                    CustomizationViewState(
                        selectedPresetId = customState.selectedPresetId,
                        items = items,
                    ),
                )
            }

            is Failure -> LoadState.Failure(null, null)
        }

    /**
     * Chains the repository calls, stopping at the first Failure and returning it unchanged.
     * Example: with a predefined preset selected, the draft step does nothing, no prompt update
     * runs, and only setSelectedSystemPrompt is called with that preset's id.
     */
    private suspend fun submitSelection(): Result<CustomizationViewPreset?> {
        val updateResult: Result<CustomizationViewPreset?> =
            when (val resolveResult = resolveSelectionBeforeApply()) {
                is Failure -> resolveResult
                is Success -> {
                    // Looked up again after resolveSelectionBeforeApply, because that step may
                    // have replaced the draft with the created custom preset, whose new id is then
                    // used below.
                    val selectedPreset = findSelectedPreset()
                    if (selectedPreset == null || !selectedPreset.isCustom) {
                        Success(selectedPreset)
                    } else {
                        val selectedCustomPreset = CustomPreset(id = selectedPreset.id, prompt = selectedPreset.prompt)
                        when (val updatePromptResult = repository.updateSystemPrompt(selectedCustomPreset)) {
                            is Failure -> updatePromptResult
                            is Success -> Success(selectedPreset)
                        }
                    }
                }
            }

        return when (updateResult) {
            is Failure -> updateResult
            is Success -> {
                val selectedPreset = updateResult.v
                // A null selection is passed on as a null id.
                when (val selectResult = repository.setSelectedSystemPrompt(selectedPreset?.id)) {
                    is Failure -> selectResult
                    is Success -> Success(selectedPreset)
                }
            }
        }
    }

    // A selected draft has to be created as a custom preset before it can be applied.
    private suspend fun resolveSelectionBeforeApply(): Result<Unit> {
        val selectedPreset = findSelectedPreset()
        // Only a selected CustomDraft needs creating; a missing selection or any other id passes
        // straight through as Success.
        if (selectedPreset == null || selectedPreset.id != CustomizationPresetId.CustomDraft) {
            return Success(Unit)
        }

        val createResult: Result<CustomizationViewPreset> =
            when (val result = repository.createSystemPrompt(prompt = selectedPreset.prompt)) {
                is Failure -> result
                is Success -> {
                    val createdCustomPreset = result.v
                    Success(CustomizationViewPreset(createdCustomPreset.id, "", "", createdCustomPreset.prompt, true))
                }
            }
        // On success the draft is swapped for the created preset in both items and
        // selectedPresetId, so later lookups find it by its new id; on failure the state is left
        // as it was.
        if (createResult is Success) {
            val createdViewPreset = createResult.v
            updateState { state ->
                state.copy(
                    selectedPresetId =
                        if (state.selectedPresetId == CustomizationPresetId.CustomDraft) {
                            createdViewPreset.id
                        } else {
                            state.selectedPresetId
                        },
                    items =
                        state.items.map { item ->
                            if (item.id == CustomizationPresetId.CustomDraft) {
                                createdViewPreset
                            } else {
                                item
                            }
                        },
                )
            }
        }
        return createResult.toUnitResult()
    }

    private fun findSelectedPreset(): CustomizationViewPreset? {
        // Returns null when the state holds no loaded view or when no item matches the selected
        // id.
        val currentState = internalState.value.getOrNull() ?: return null
        return currentState.items.firstOrNull { it.id == currentState.selectedPresetId }
    }

    /**
     * Idle and Failure states are returned unchanged; update re-runs the lambda if another writer
     * changes the value concurrently, so transform should have no side effects.
     */
    private fun updateState(transform: (CustomizationViewState) -> CustomizationViewState) {
        internalState.update { state ->
            when (state) {
                is LoadState.Success -> LoadState.Success(transform(state.value))
                is LoadState.Idle, is LoadState.Failure -> state
            }
        }
    }
}
