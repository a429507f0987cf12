package app.grok

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di.AppGraph
import app.model.ModelId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UserPreferencesDataStoreFactory
import stubs.backend.BackendStandIn

/** The model selector of the app-wide graph against the backend stand-in on free ports. */
@RunWith(RobolectricTestRunner::class)
class ModelSelectorTest {
    private lateinit var standIn: BackendStandIn
    /**
     * A getter, so each read calls the factory again; every call uses the same store name.
     */
    private val prefs get() = UserPreferencesDataStoreFactory(AppGraph.application).create("grok_model_prefs")
    private val lastModel = stringPreferencesKey("last_model_id")

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /**
     * Throws if the state is not a ListScreenState or if a row is not a ModelItem, which makes a
     * wrong screen state fail the test.
     */
    private fun rows(viewModel: ModelSelectorViewModel): List<ModelItem> =
        (viewModel.uiState.value as ListScreenState).items.list.map { it as ModelItem }

    /**
     * Gives null when no row is selected or when more than one is.
     */
    private fun selected(viewModel: ModelSelectorViewModel): String? = rows(viewModel).singleOrNull { it.selected }?.id?.value

    private fun loaded(component: app.di.AppComponent = AppGraph.component): ModelSelectorViewModel {
        // Every get() makes a new view model, so each test sees its own fetch.
        val viewModel = component.modelSelectorViewModel.get()
        // The selector starts with no models and the default selected, until the fetch answers.
        AppGraph.waitFor { (viewModel.uiState.value as? ListScreenState)?.items?.list?.isNotEmpty() == true }
        return viewModel
    }

    @Test
    fun theSelectorListsTheBackendsModelsAndKeepsTheChoice() {
        val viewModel = loaded()
        assertEquals(listOf("Stand-in", "Stand-in Fast"), rows(viewModel).map { it.name })
        assertEquals("grok-3", selected(viewModel))

        // The choice is written asynchronously, so the on-screen selection and the stored
        // preference are each polled until they agree.
        viewModel.onModelSelected(OnModelClicked(ModelId("grok-3-fast")))
        AppGraph.waitFor { selected(viewModel) == "grok-3-fast" }
        AppGraph.waitFor { runBlocking { prefs.data.first()[lastModel] } == "grok-3-fast" }
        // The model selector's sync read and the active conversation state must hold the same id
        // as the screen.
        assertEquals("grok-3-fast", AppGraph.component.modelSelector.get().syncSelectedModel().id.value)
        assertEquals(ModelId("grok-3-fast"), AppGraph.component.activeConversationState.get().let { (it as app.chat3.StateHolder).selectedModelId.value })

        // A new process selects the kept model again.
    }

    @Test
    fun theKeptModelIsSelectedWhenTheSelectorStarts() {
        // Seeding the key before loaded() makes the view model start from the kept id.
        runBlocking { prefs.edit { it[lastModel] = "grok-3-fast" } }
        assertEquals("grok-3-fast", selected(loaded()))
    }

    @Test
    fun aKeptModelTheBackendNoLongerOffersGivesWayToTheDefault() {
        runBlocking { prefs.edit { it[lastModel] = "grok-retired" } }
        assertEquals("grok-3", selected(loaded()))
    }

    @Test
    fun aFailedFetchShowsTheErrorAndRetryLoadsTheModels() {
        val grpcPort = System.getProperty("backend.grpc")!!.toHttpUrl().port
        standIn.close()
        val viewModel = AppGraph.component.modelSelectorViewModel.get()
        // With nothing listening, the fetch fails and the state becomes ErrorState3.
        AppGraph.waitFor { viewModel.uiState.value is ErrorState3 }

        standIn = BackendStandIn().start(grpcPort, 0).pointAppHere()
        // collapse() causes the fetch to run again here, which turns the error into a loaded list.
        viewModel.collapse()
        AppGraph.waitFor { (viewModel.uiState.value as? ListScreenState)?.items?.list?.isNotEmpty() == true }
        assertEquals(listOf("grok-3", "grok-3-fast"), rows(viewModel).map { it.id.value })
    }
}
