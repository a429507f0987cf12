/*
 * Exercises the system prompt store from the app graph against a BackendStandIn server. Statsig is
 * initialized before each test and its overrides removed after. The store's calls return
 * FailureResult values, which ok unwraps on success. Tests cover creating, selecting and updating
 * the user's own prompt, and predefined presets read from the android_grok_customization config,
 * where incomplete or non-text-id entries are dropped. They also cover the failures for missing
 * preferences and for an unreachable backend.
 */
package app.component

import app.di.AppGraph
import app.result.ImageFailure
import app.result.ImageSuccess
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Customize's store of the app-wide graph: the user's system prompt and the selected preset, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SystemPromptStoreTest {
    private lateinit var standIn: BackendStandIn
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

    /**
     * The cast throws ClassCastException on a failure, so a failed call stops the test at the call
     * itself.
     */
    private fun <T> ok(result: app.result.FailureResult<T>): T = (result as ImageSuccess).value

    @Test
    fun theUsersOwnPromptIsStoredSelectedAndEdited() = runBlocking {
        val created = ok(store.createSystemPrompt("Answer briefly"))
        assertEquals("Answer briefly", created.prompt)
        // The selection is unwrapped too, so a failed select fails here rather than at the next
        // assertion.
        ok(store.setSelectedSystemPrompt(created.id))

        // No config override is set in this test, so the predefined list is empty and the custom
        // prompt is the one just created.
        assertEquals(CustomizeSettings(created.id, emptyList(), created), ok(store.getSystemPromptState()))
        ok(store.updateSystemPrompt(created.copy(prompt = "Answer in French")))
        // The selection reads back as a CustomPreset with the same id and the updated text.
        assertEquals(CustomPreset(created.id, "Answer in French"), ok(store.getSelectedSystemPrompt()))
    }

    @Test
    fun aPredefinedPresetOfTheRemoteConfigWinsAndIncompleteOnesAreDropped() = runBlocking {
        Statsig.overrideConfig(
            "android_grok_customization",
            mapOf(
                "presets" to listOf(
                    mapOf("id" to "concise", "title" to "Concise", "description" to "Short answers", "prompt" to "Be brief"),
                    mapOf("id" to "formal", "title" to "Formal", "prompt" to "Be formal"),
                ),
            ),
        )
        // The formal entry has no description and is dropped, so only concise is listed.
        val concise = PredefinedPreset(GrokCustomizationPresetId("concise"), "Concise", "Short answers", "Be brief")
        assertEquals(listOf(concise), store.fetchPromptList())

        ok(store.setSelectedSystemPrompt(concise.id))
        assertEquals(concise, ok(store.getSelectedSystemPrompt()))
        // With a predefined preset selected, the state's custom prompt is the user's first stored one.
        val own = ok(store.createSystemPrompt("Mine"))
        assertEquals(CustomizeSettings(concise.id, listOf(concise), own), ok(store.getSystemPromptState()))
    }

    @Test
    fun aPresetWhoseIdIsNotTextIsDroppedAndTheOthersLoad() = runBlocking {
        Statsig.overrideConfig(
            "android_grok_customization",
            mapOf(
                "presets" to listOf(
                    mapOf("id" to 7, "title" to "Seven", "description" to "A number", "prompt" to "Count"),
                    mapOf("id" to "concise", "title" to "Concise", "description" to "Short answers", "prompt" to "Be brief"),
                ),
            ),
        )
        // An id of 7 is a number, not text, so that entry is skipped while the remaining entry
        // still loads.
        assertEquals(listOf(PredefinedPreset(GrokCustomizationPresetId("concise"), "Concise", "Short answers", "Be brief")), store.fetchPromptList())
    }

    @Test
    fun settingsWithoutPreferencesAndAnUnreachableBackendAreFailures() = runBlocking {
        // A new user's settings hold no preferences yet: the store refuses them rather than guess.
        val missing = store.getSystemPromptState() as ImageFailure
        // Only the start of the failure text is matched.
        assertTrue(missing.failure!!.startsWith("Missing user preferences"))

        // With the server closed, reading the selected prompt comes back as an ImageFailure rather
        // than throwing.
        standIn.close()
        assertTrue(store.getSelectedSystemPrompt() is ImageFailure)
    }
}
