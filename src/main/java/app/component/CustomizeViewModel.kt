/*
 * Keeps a restorable customize state and fills it from a feature gate and the stored system
 * prompt. On creation it launches refreshState in its own scope. refreshState checks the gate
 * first and clears the selection when the gate is off; otherwise it reads the selected prompt and
 * maps it into selectedPreset. The state survives recreation through the component's state keeper
 * under the key "state". A child slot is also created, and a back press on it sends Close to the
 * action sink.
 */
package app.component

import app.component.CustomizeActions as ActionHandler
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate
import app.mapping.mapSourceType
import com.arkivanov.decompose.router.slot.SlotNavigation as EventChannel
import app.result.ImageSuccess
import app.ui.util.ComposeHelpers
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer

class CustomizeViewModel(
  val duplex: ComponentContext,
  private val settings: FeatureConfigRepository,
  private val chatRepository: SystemPromptStore,
  actionSink: ActionSink,
  lifecycleScope: CoroutineContext
) : CustomizeComponent, ComponentContext by duplex {
  /**
   * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
   */
  private val scope = coroutineScope(lifecycleScope + SupervisorJob())

  /**
   * When nothing was saved, the state starts disabled with no selection; otherwise the saved value
   * is reused.
   */
  private val _state: MutableStateFlow<SavedCustomizeState> by
    saveable(
      serializer = SavedCustomizeState.serializer(),
      state = { it.value },
      key = "state"
    ) { savedState ->
      MutableStateFlow(savedState ?: SavedCustomizeState(isEnabled = false, selectedPreset = null))
    }

  private val eventChannel = EventChannel<Unit>()
  val sheetWithActions =
    ComposeHelpers.createChildSlotDefault(
      this,
      eventChannel,
      Unit.serializer(),
      false,
      onBackClicked = { actionSink(ActionHandler.Config.Close) }
    )

  init {
    scope.launch { refreshState() }
  }

  internal suspend fun refreshState() {
    val enabled =
      settings.checkFeatureGate(FeatureGate.ANDROID_CHAT_CUSTOMIZE_GROK_ENABLED)
    if (!enabled) {
      _state.update { it.copy(isEnabled = false, selectedPreset = null) }
      return
    }

    // If the result is not an ImageSuccess, the state is left untouched, so isEnabled is not
    // switched to true even though the gate passed.
    val getSelectedState = chatRepository.getSelectedSystemPrompt()
    (getSelectedState as? ImageSuccess)?.let { selectedState ->
      val selected = selectedState.value as FeedbackSheetState?
      _state.update {
        it.copy(
          isEnabled = true,
          selectedPreset = selected?.let { preset -> mapSourceType(preset) }
        )
      }
    }
  }
}
