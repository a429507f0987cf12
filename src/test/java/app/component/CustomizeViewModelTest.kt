/*
 * Tests the customize view model from the app graph through its saved state alone. Each test
 * starts a BackendStandIn server and waits for Statsig to initialize. Gates and configs are then
 * set through Statsig overrides, and the selection through the system prompt store. runViewModel
 * builds the view model on a StateKeeperDispatcher and polls save() until the state decoded by
 * stateIn matches. It returns that container so a second run can be restored from it. Overrides
 * are removed after each test so no gate carries over.
 */
package app.component

import app.di.AppGraph
import app.result.ImageSuccess
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import com.arkivanov.essenty.statekeeper.saveable
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Customize's view model of the app-wide graph: the gate and the selected preset, as kept in its saved state. */
@RunWith(RobolectricTestRunner::class)
class CustomizeViewModelTest {
    private lateinit var standIn: BackendStandIn
    /**
     * A getter, so each use asks the graph's provider again.
     */
    private val store get() = AppGraph.component.systemPromptStore.get()

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        AppGraph.waitFor { AppGraph.component.statsigManager.get().isInitialized }
    }

    @After
    fun stop() {
        Statsig.removeAllOverrides()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /** Makes the view model on [restored] and waits until its saved state meets [until]; returns that state's container. */
    private fun runViewModel(restored: SerializableContainer?, until: (GrokCustomizationState) -> Boolean): SerializableContainer {
        val stateKeeper = StateKeeperDispatcher(restored)
        // The created view model is not kept, and its lifecycle is never moved. It is observed
        // only through what the state keeper saves.
        AppGraph.component.customizeViewModelFactory.create(DefaultComponentContext(LifecycleRegistry(), stateKeeper), {})
        // The save before the loop gives saved a value; waitFor then overwrites it on every poll.
        var saved = stateKeeper.save()
        AppGraph.waitFor {
            saved = stateKeeper.save()
            until(stateIn(saved))
        }
        return saved
    }

    /** The view model's state in a saved container, read the way the view model restores it. */
    private fun stateIn(saved: SerializableContainer): GrokCustomizationState {
        // Decodes the "state" key with the state's own serializer, so a match here means the view
        // model saved under that key in that form.
        val state: GrokCustomizationState by StateKeeperDispatcher(saved).saveable(GrokCustomizationState.serializer(), { it }, "state") { it!! }
        return state
    }

    @Test
    fun theSelectedPresetIsShownWhileTheGateIsOnAndClearedOnceItIsOff() = runBlocking {
        Statsig.overrideGate("android_chat_customize_grok_enabled", true)
        val own = (store.createSystemPrompt("Answer briefly") as ImageSuccess).value
        store.setSelectedSystemPrompt(own.id)
        val expected = GrokCustomizationState(true, GrokCustomizationPreset(own.id, "Answer briefly", GrokCustomizationPresetType.CustomPresetSerializable))
        // The expected state pairs the gate flag with the stored prompt's id, its text and the
        // custom preset type.
        val saved = runViewModel(null) { it == expected }

        // Restored with the gate now off, the selection is dropped with the flag.
        Statsig.overrideGate("android_chat_customize_grok_enabled", false)
        runViewModel(saved) { it == GrokCustomizationState(false, null) }
        Unit
    }

    @Test
    fun aPredefinedPresetOfAnUnknownIdIsKeptAsAnInfoMessage() = runBlocking {
        Statsig.overrideGate("android_chat_customize_grok_enabled", true)
        Statsig.overrideConfig(
            "android_grok_customization",
            mapOf("presets" to listOf(mapOf("id" to "pirate", "title" to "Pirate", "description" to "Arr", "prompt" to "Talk like a pirate"))),
        )
        // The selected id has no stored prompt; only the overridden config lists it.
        store.setSelectedSystemPrompt(GrokCustomizationPresetId("pirate"))
        // The preset keeps the config's prompt as its text and carries the title and description
        // in the Unknown type.
        runViewModel(null) {
            it.selectedPreset == GrokCustomizationPreset(GrokCustomizationPresetId("pirate"), "Talk like a pirate", Unknown("Pirate", "Arr"))
        }
        Unit
    }
}
