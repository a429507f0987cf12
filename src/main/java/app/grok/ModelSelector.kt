/*
 * Keeps the list of selectable models and the current choice in a StateFlow, which starts with the
 * fallback model so readers have a value before any fetch ends. Building a selector launches
 * GetModelsCoroutine on the given scope. fetchModels asks the models client for the models, drops
 * the ones the remote config hides, applies its name and description overrides, and picks a
 * default for the session's tier. loadModels builds a list from the config manager instead.
 * publishModels writes an outcome into the flow and prefers the model last kept in the preference
 * store. syncSelectedModel then copies the chosen id into the active conversation state.
 */
package app.grok

import accounts.currentSession
import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate
import app.feedback.OfferKey
import app.chat3.StateHolder
import credentials.CredentialsRepository as SubscriptionRepository
import grok_api.GetModelsRequest
import grok_api.ModelsClient
import app.model.ModelId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.UserPreferencesDataStoreFactory
import session.AnonSession
import session.PaidSession
import app.grok.session.ServiceRegistry
import state.ImageSuccess
import app.result.FailureResult
import app.result.ImageFailure
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

public class ModelSelector(
    private val credentialsRepository: SubscriptionRepository,
    private val featureConfigRepository: FeatureConfigRepository,
    internal val grokService: ServiceRegistry,
    internal val authInitialisationUseCase: PurchaseRepository,
    private val activeConversationState: StateHolder,
    internal val grokAnalytics: AnalyticsTracker,
    private val modelSource: GrokConfigManager,
    userPreferencesDataStoreFactory: UserPreferencesDataStoreFactory,
    val scope: CoroutineScope
) : ModelSelectorContract {

    /**
     * The list starts empty and the fallback model is the name, id and model, so syncSelectedModel
     * returns defaultModel until a fetch is published.
     */
    val selectionState: MutableStateFlow<FailureResult<ModelListState>> =
        MutableStateFlow(
            ImageSuccess(
                ModelListState(
                    false,
                    false,
                    emptyList(),
                    defaultModel.name,
                    defaultModel.id,
                    defaultModel
                )
            )
        )

    /**
     * A preference store of its own, holding only the id of the last chosen model under
     * lastModelIdKey.
     */
    private val modelPrefs =
        userPreferencesDataStoreFactory.create("grok_model_prefs")

    @JvmField val lastModelIdKey =
        androidx.datastore.preferences.core.stringPreferencesKey("last_model_id")

    init {
        // The fetch starts as soon as the selector is built, on the caller's scope, so cancelling
        // that scope also cancels the first load.
        scope.launch(block = GetModelsCoroutine(this))
    }

    /**
     * This is the same flow instance as selectionState, not a copy, so writes through either name
     * are seen by collectors of both.
     */
    val selectionFlow: MutableStateFlow<FailureResult<ModelListState>> = selectionState

    /**
     * Reads the published model, or defaultModel when the state is a failure or holds no model,
     * and writes its id into the active conversation so the chat follows the selector.
     */
    public fun syncSelectedModel(): GrokModel {
        val currentState: GrokModel =
            ((selectionState.value as? ImageSuccess<*>)?.data as ModelListState?)
                ?.model
                ?: defaultModel

        activeConversationState.selectedModelId.update { currentState.id }

        return currentState
    }

    /**
     * isPro is taken from each config's selected flag, so the default is the first selected
     * config. For configs [A(selected=false), B(selected=true)] the default is B. With no selected
     * config it is the first model, and with no configs it is defaultModel with an empty list.
     */
    suspend fun loadModels(): Pair<List<GrokModel>, GrokModel> {
        val configModels = modelSource.getModels()

        val models =
            configModels.map { conf ->
                GrokModel(
                    id = ModelId(conf.id),
                    name = conf.name,
                    description = conf.description,
                    normalModelIdentifier = conf.normalModelIdentifier,
                    isPro = conf.selected
                )
            }

        val defaultModelOption =
            models.firstOrNull { it.isPro }
                ?: models.firstOrNull()
                ?: defaultModel

        return models to defaultModelOption
    }

    suspend fun fetchModels(
        modelsClient: ModelsClient,
        userId: String
    ): Pair<List<GrokModel>, GrokModel>? {
        val response =
            modelsClient.GetModels().execute(GetModelsRequest(userId))

        // The same gate decides whether the default below is matched by mode or by id, and it is
        // passed to toModelOption for every model.
        val showModeSelection =
            featureConfigRepository.checkFeatureGate(
                FeatureGate.ANDROID_MODE_UI_ENABLED
            )

        // Unavailable models come first in the list, followed by the available ones, in the order
        // the response gives them.
        val allModels =
            response.unavailable_models
                .map { it.toModelOption(isAvailable = false, showModeSelection) } +
                    response.models
                        .map { it.toModelOption(isAvailable = true, showModeSelection) }

        val hiddenModelIds = fetchHiddenModels()

        val filteredModels =
            allModels.filterNot { it.id in hiddenModelIds }

        val overrides =
            loadModelOverrides(filteredModels.map { it.id })

        // Each override field replaces the model's value only when it is non-null, so an override
        // with only a name keeps the model's description.
        val models =
            filteredModels.map { model ->
                val override =
                    overrides.firstOrNull { it.id == model.id }

                if (override != null) {
                    model.copy(
                        name = override.title ?: model.name,
                        description = override.description ?: model.description
                    )
                } else {
                    model
                }
            }

        // Returning null makes publishModels fall back to the config manager's models.
        if (models.isEmpty()) return null

        val session = currentSession(credentialsRepository)

        // Tier default first, then the free and anonymous defaults, then the first available model.
        val selectedModelId =
            if (showModeSelection) {
                // Heavy is checked before pro, so a session that is both gets the heavy default.
                // An anonymous session and a missing session both get the anon default.
                val defaultMode =
                    when (session) {
                        is PaidSession ->
                            when {
                                session.isHeavy() ->
                                    response.default_heavy_mode

                                session.isPro() ->
                                    response.default_pro_mode

                                else ->
                                    response.default_free_mode
                            }

                        is AnonSession,
                        null ->
                            response.default_anon_mode
                    }

                // Each fallback is tried in turn. For example, a pro session whose
                // default_pro_mode matches no model gets the model in default_free_mode. The
                // next-to-last step takes the first raw response model, not one from the filtered
                // list, and converts it without mode selection.
                models.firstOrNull { it.mode == defaultMode }
                    ?: models.firstOrNull { it.mode == response.default_free_mode }
                    ?: models.firstOrNull { it.mode == response.default_anon_mode }
                    ?: response.models.firstOrNull()
                        ?.toModelOption(isAvailable = true, showModeSelection = false)
                    ?: defaultModel
            } else {
                // The same tier rules as the mode branch, but keyed on model ids.
                val defaultModelId =
                    when (session) {
                        is PaidSession ->
                            when {
                                session.isHeavy() ->
                                    response.default_heavy_model

                                session.isPro() ->
                                    response.default_pro_model

                                else ->
                                    response.default_free_model
                            }

                        is AnonSession,
                        null ->
                            response.default_anon_model
                    }

                // Models are matched on the raw string of their id, in the same fallback order as
                // the mode branch.
                models.firstOrNull { it.id.value == defaultModelId }
                    ?: models.firstOrNull { it.id.value == response.default_free_model }
                    ?: models.firstOrNull { it.id.value == response.default_anon_model }
                    ?: response.models.firstOrNull()
                        ?.toModelOption(isAvailable = true, showModeSelection = false)
                    ?: defaultModel
            }

        return models to selectedModelId
    }

    /**
     * Entries in the "hideModels" list that are not strings are dropped. An empty list hides
     * nothing.
     */
    suspend fun fetchHiddenModels(): List<ModelId> =
        featureConfigRepository.getConfig(OfferKey.HIDE_MODELS)
            .getList("hideModels")
            .filterIsInstance<String>()
            .map { ModelId(it) }

    suspend fun loadModelOverrides(
        modelIds: List<ModelId>
    ): List<GrokModelOverrideConfig> {
        val map =
            featureConfigRepository.getConfig(OfferKey.GROK35_FLEXIBLE_INPUT)

        return buildList {
            modelIds.forEach { modelId ->
                val key = modelId.value
                // Each model's override entry is looked up by the plain string value of its id.
                // Ids without an entry add nothing.
                val config = map.configMap[key]

                // Only maps keyed by strings with a non-null first value are read.
                val pairs =
                    (config as? Map<*, *>)
                        ?.takeIf { it.keys.firstOrNull() is String && it.values.firstOrNull() != null }
                        ?.toList()
                        ?: return@forEach

                // Keys that are not strings and null values are dropped. For example,
                // {"name_override": "Fast", "description_override": null} leaves only the name.
                val typedPairs =
                    pairs.mapNotNull { (k, v) ->
                        val field = k as? String ?: return@mapNotNull null
                        val value = v ?: return@mapNotNull null
                        field to value
                    }
                        .toMap()

                // An entry with no usable pairs adds no override at all.
                if (typedPairs.isEmpty()) return@forEach

                // A missing field, or one that is not a string, becomes null, which fetchModels
                // reads as "keep the model's own value".
                add(
                    GrokModelOverrideConfig(
                        modelId,
                        typedPairs["name_override"] as? String,
                        typedPairs["description_override"] as? String
                    )
                )
            }
        }
    }

    /** The models under the name the view model writes them by. */
    val mutableSelectionState: MutableStateFlow<FailureResult<ModelListState>> get() = selectionState

    /** Fetches the models again (the selector's retry after an error). */
    suspend fun getModel() = GetModelsCoroutine(this)()

    /**
     * Shows a fetch's outcome: a failure as it is; else the server's models, or the remote
     * config's when the server offered none, with the model chosen last (kept in the preferences)
     * selected while it is offered and enabled, else the session's default. The selection then
     * goes to the active conversation.
     */
    internal suspend fun publishModels(result: FailureResult<Pair<List<GrokModel>, GrokModel>?>) {
        val (models, default) = when (result) {
            is ImageFailure -> {
                // A failure replaces the state and returns before syncSelectedModel, so the
                // conversation keeps the id it had before.
                selectionState.value = result
                return
            }
            is ImageSuccess -> result.value ?: loadModels()
        }
        // Reads one snapshot of the stored preferences. This is null when no model has been
        // stored, and then it matches nothing.
        val storedId = modelPrefs.data.first()[lastModelIdKey]
        // A stored model that is no longer offered, or that is disabled, gives way to the default.
        // If stored "b" is disabled, the default is used.
        val selected = models.firstOrNull { it.id.value == storedId && it.enabled } ?: default
        // Only the model whose id equals the selection has its selected flag set. When the default
        // is not in the list, for example defaultModel, no model is flagged.
        selectionState.value = ImageSuccess(
            ModelListState(false, false, models.map { it.copy(selected = it.id == selected.id) }, selected.name, selected.id, selected),
        )
        // This runs after the new state is written, so the conversation gets the model just
        // chosen.
        syncSelectedModel()
    }

    /** Keeps [id] as the chosen model, so that the next fetch selects it again. */
    suspend fun storeSelectedModel(id: ModelId) {
        // The write goes through DataStore's edit, which applies the ScreenUpdateAction transform
        // as one atomic update of the stored preferences.
        modelPrefs.edit(ScreenUpdateAction(this, id.value, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }

    public companion object {
        /** The fallback model under the name the view model reads it by. */
        val DEFAULT_MODEL: GrokModel get() = defaultModel

        /**
         * This is the last fallback for every path above, and it is not marked pro.
         */
        public val defaultModel: GrokModel =
            GrokModel(
                id = ModelId("default_grok_auto"),
                name = "Grok",
                description = "Most stable",
                normalModelIdentifier = "grok-4-auto",
                isPro = false
            )
    }
}
