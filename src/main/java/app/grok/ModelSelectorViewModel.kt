/*
 * Connects the model repository to the picker UI. In init it collects repository results into
 * internalState, and uiState turns each ScreenState into a LoadingScreen for rendering. Selecting
 * a model records analytics, rewrites the repository's selection result and stores the new id in
 * the repository's own scope; onModelSelected itself leaves internalState unchanged. The collector
 * and the uiState sharing both run in a scope built from the given context, so onCleared must be
 * called to stop them.
 */
package app.grok

import credentials.CredentialsRepository
import itemlists.ModelItems
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate
import app.logging.LogLevel
import app.logging.Logging
import app.grok.ModelSelectionStore as SupergrokWebOverlayResponse
import app.result.ImageFailure
import app.result.ImageSuccess
import app.subscription.supergrokEnabled
import app.viewmodel.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ModelSelectorViewModel(
  internal val handle: ModelSelector,
  dependencies: SupergrokWebOverlayResponse,
  private val grokAnalytics: AnalyticsTracker,
  private val credentialsRepository: CredentialsRepository,
  private val featureConfigRepository: FeatureConfigRepository,
  main: CoroutineContext,
) : ViewModel {
  private val scope = CoroutineScope(main)
  /**
   * Starts collapsed and loading. getModelStateFlow reads this expanded flag on each emission, so
   * the flag carries over across repository updates.
   */
  internal val internalState = MutableStateFlow<ScreenState>(LoadingState(false))
  /**
   * Eager sharing starts mapping at construction. toUiState suspends because loadItems may check a
   * feature gate.
   */
  val uiState = internalState.map { it.toUiState() }.stateIn(
    scope = scope,
    started = SharingStarted.Eagerly,
    initialValue = ListScreenLoadingState(false)
  )

  init {
    // Every repository emission replaces the whole state. Only the expanded flag is copied over
    // from the current value.
    scope.launch {
      getModelStateFlow().collect { internalState.value = it }
    }
  }

  override fun onCleared() {
    // Cancelling stops the collector from init and the uiState sharing. Work launched in
    // repository.scope does not belong to this scope.
    scope.cancel()
  }

  /**
   * Any ScreenState other than the three handled kinds throws, so a new state type needs a branch
   * here.
   */
  suspend fun ScreenState.toUiState(): LoadingScreen =
    when (this) {
      is LoadingState -> ListScreenLoadingState(expanded)
      is ErrorState -> ListScreenErrorState(expanded)
      is ModelSelectorData -> ListScreenState(expanded, ModelItems(loadItems()))
      else -> error("unknown selector state $this")
    }

  suspend fun ModelSelectorData.loadItems(): List<ModelItemState> {
    // Users for whom supergrokEnabled is true never get the default item; for others the feature
    // gate decides. For example, with the gate on and three items, the list has four entries and
    // ModelDefaultItem comes first.
    val featureEnabled = if (supergrokEnabled(credentialsRepository)) false
                         else featureConfigRepository.checkFeatureGate(
                           FeatureGate.ANDROID_SUPERGROK_MODELSELECTOR_ENABLED)

    return buildList {
      if (featureEnabled) {
        add(ModelDefaultItem)
      }

      // Each SelectionItem is copied field by field into a ModelItem, keeping the repository's
      // order.
      addAll(
        this@loadItems.items.map {
          ModelItem(
            id = it.id,
            tags = it.tags,
            name = it.name,
            description = it.description,
            mode = it.mode,
            selected = it.selected,
            enabled = it.enabled,
          )
        }
      )
    }
  }

  fun onModelSelected(event: OnModelClicked) {
    internalState.update { state ->
      when (state) {
        is LoadingState -> state
        is ErrorState -> state
        is ModelSelectorData -> {
          // update is inline, so when the clicked model is already selected this return leaves
          // onModelSelected without writing a state or tracking analytics.
          if (state.selectedModelId == event.id) {
            return
          }
          // previousModel is added only when a model was selected before.
          val modelProperties = buildMap {
            put("model", event.id.value)
            state.selectedModelId?.let { previousModelId ->
              put("previousModel", previousModelId.value)
            }
          }
          grokAnalytics.track(AnalyticsEvent.MODEL_SELECTED, modelProperties)

          val selectedId = event.id
          // The rest of this branch requires handle to be a GrokModelRepository and works on its
          // mutable result. On ImageFailure nothing changes.
          val repository = handle as GrokModelRepository
          val modelState = repository.mutableSelectionState
          when (val current = modelState.value) {
            is ImageFailure -> Unit
            is ImageSuccess -> {
              // With items [A disabled, B enabled] and a click on A, the fallback picks B, so a
              // model that is not enabled is never marked selected.
              val models = current.value.items
              // Prefer the requested model if it is enabled, else the first enabled one, else the default
              val selectedModel = models.firstOrNull { it.id == selectedId && it.enabled }
                ?: models.firstOrNull { it.enabled }
                ?: GrokModelRepository.DEFAULT_MODEL
              // The result is read again and copied so that only items with the chosen id have
              // selected set. If it is no longer a success by now, nothing is written.
              val updated = (modelState.value as? ImageSuccess)?.value?.copy(
                items = models.map { it.copy(selected = it.id == selectedModel.id) },
                selectedModelName = selectedModel.name,
                selectedModelId = selectedModel.id,
                selectedModel = selectedModel,
              )
              if (updated != null) {
                modelState.value = ImageSuccess(updated)
                val storedId = selectedModel.id
                // Only loggers whose minimum level is at or below Debug receive the message.
                val loggers = Logging.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                val message = "storeSelectedModel: $storedId"
                for (logger in loggers) {
                  logger.debug("GrokModelRepository", message)
                }
                // Persisting runs in the repository's scope, so onCleared does not cancel it.
                repository.scope.launch { repository.storeSelectedModel(storedId) }
              }
            }
          }
          // Returning the same state means this update does not change internalState.
          state
        }
        else -> state
      }
    }
  }

  /**
   * Asks the repository to fetch again and turns an error into loading while keeping its expanded
   * flag. Loading and data states are left as they are.
   */
  fun collapse() {
    val repository = handle as GrokModelRepository
    repository.scope.launch { repository.getModel() }
    internalState.update {
      when (it) {
        is ErrorState -> LoadingState(it.expanded)
        else -> it
      }
    }
  }

  /**
   * Delegates to the state's own withExpanded, so every ScreenState kind must implement it.
   */
  fun setExpanded(expand: Boolean) {
    internalState.update { state ->
      state.withExpanded(expand)
    }
  }
}
