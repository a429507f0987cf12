/*
 * Describes the model selector's data: the list state with its selected model, the rows it shows,
 * the default entry, and the remote config's model records. It maps backend model descriptions to
 * options through ModelOptionMapper. selectedModelId casts the holder's second flow to
 * MutableStateFlow, so a holder whose second flow is not mutable throws ClassCastException on
 * first read.
 */
package app.grok

import app.chat3.StateHolder
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate
import app.model.ModelId
import app.wire.model.ModelMode
import grok_api.ModelDescription
import kotlinx.coroutines.flow.MutableStateFlow

/** The model selector under the name its view model casts it to. */
typealias GrokModelRepository = ModelSelector

/** What the selector offers, and which model is selected. */
interface ModelSelectorContract

/**
 * The models the selector offers ([items], one of them marked selected) and the selected model;
 * [isLoading] and [isError] are set while a fetch runs or after it failed.
 */
data class ModelListState(
    val isLoading: Boolean,
    val isError: Boolean,
    val items: List<GrokModel>,
    val selectedModelName: String,
    val selectedModelId: ModelId,
    val selectedModel: GrokModel,
) {
    /**
     * The same object as selectedModel, under a shorter name.
     */
    val model: GrokModel get() = selectedModel
}

/** What the user does in the selector. */
interface ModelSelectorEvent

/** A row of the selector's list: a model, or the default entry ahead of them. */
interface ModelItemState {
    val name: String
    val mode: ModelMode
    val description: String
    val selected: Boolean
    val enabled: Boolean
}

/** The entry shown first to users without SuperGrok while the upsell gate is on: it leads to the upgrade. */
data object ModelDefaultItem : ModelItemState {
    /**
     * The default entry is never selected and always enabled, with an unknown mode and an empty
     * description.
     */
    override val name: String = "SuperGrok"
    override val mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN
    override val description: String = ""
    override val selected: Boolean = false
    override val enabled: Boolean = true
}

// The selector's screen states under the names the view model uses.
typealias ErrorState = ErrorState2
/**
 * These are plain aliases: each name and its right-hand type are one type, so values pass between
 * them without conversion.
 */
typealias LoadingScreen = ExpandableState
typealias ListScreenLoadingState = LoadingState2
typealias ListScreenErrorState = ErrorState3

/** The model selection store the graph hands the view model (ModelSelectionStoreFactory); the view model keeps its state itself. */
class ModelSelectionStore

/**
 * A chat model of the remote config's model lists (authed/authless), with the defaults the parser
 * gives a field it lacks.
 */
data class FeedbackViewModel(
    val id: String,
    val isDefault: Boolean,
    val badgeText: String,
    val title: String,
    val description: String,
    val normalModelIdentifier: String,
    val maxImageUploads: Long,
    val reasoningModelIdentifier: String?,
    val deepSearchSupportsTrace: Boolean?,
) {
    /**
     * name and selected are read-only views of title and isDefault, so the config's default model
     * shows as selected.
     */
    val name: String get() = title
    val selected: Boolean get() = isDefault
}

/** A model of the backend's list, as the selector shows it ([ModelOptionMapper]). */
fun ModelDescription.toModelOption(isAvailable: Boolean, showModeSelection: Boolean): GrokModel =
    ModelOptionMapper.toModelOption(this, isAvailable, showModeSelection)

/** The model the active conversation uses (the second of its two state flows). */
@Suppress("UNCHECKED_CAST")
val StateHolder.selectedModelId: MutableStateFlow<ModelId?>
    get() = secondary as MutableStateFlow<ModelId?>

/** Whether the selector's list is open, for any of its states. */
val ScreenState.expanded: Boolean get() = isExpanded()
