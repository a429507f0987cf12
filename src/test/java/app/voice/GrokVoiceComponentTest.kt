package app.voice

import ai.x.grok.AppScreen
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppGraph
import app.feedback.OfferKey
import app.ui.appearance.AppTheme
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import model.ConversationId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/**
 * The voice child as the app-wide graph makes it (voiceModeComponentFactory), with an activity in
 * front: its permission flow (Robolectric grants or denies), and its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GrokVoiceComponentTest {
    private lateinit var standIn: BackendStandIn
    /**
     * These callback records are shared by every component a test makes: start calls, opened
     * conversation ids, and the number of closes.
     */
    private val started = ArrayList<String>()
    private val opened = ArrayList<ConversationId?>()
    private var closed = 0

    /** An activity in front, the one permissions are asked through. */
    private fun launch(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        runBlocking { AppGraph.component.grokConfig.get().getGrokVoiceConfig() } // Statsig has started
        // Voice mode is enabled and three voices are supplied. The third, unknown, is one the
        // screen test expects the picker to leave out.
        Statsig.overrideConfig(OfferKey.ANDROID_VOICE_CONFIG.configName, mapOf("enabled" to true))
        Statsig.overrideConfig(OfferKey.VIDEO_MODE_CONFIG.configName, mapOf(
            "voices" to listOf(
                mapOf("id" to "eve", "name" to "Eve", "description" to "Calm", "prompt" to "Speak."),
                mapOf("id" to "Ara", "name" to "Ara", "description" to "Warm", "prompt" to "Speak."),
                mapOf("id" to "unknown", "name" to "Unknown", "description" to "-", "prompt" to "Speak."),
            ),
        ))
    }

    @After
    fun stop() {
        Statsig.removeAllOverrides()
        standIn.close()
        // The backend.grpc and backend.http system properties are cleared so they do not carry
        // into the next test.
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    private fun component(): GrokVoiceComponent {
        // Each component gets its own lifecycle, which is resumed right after creation.
        val lifecycle = LifecycleRegistry()
        val callbacks = VoiceCallbacks({ started += "start" }, { opened += it }, { closed++ })
        return AppGraph.component.voiceModeComponentFactory.create(DefaultComponentContext(lifecycle), callbacks).also {
            lifecycle.resume()
        }
    }

    /**
     * Grants through the application's shadow, so permission checks anywhere in the app see the
     * grant.
     */
    private fun grant(vararg permissions: String) = shadowOf(AppGraph.application).grantPermissions(*permissions)

    /** Answers the permission dialog the activity opened first and not answered yet, granting [granted]. */
    private fun answer(activity: Activity, vararg granted: String) {
        // Waits for the request to appear, takes it, and replies RESULT_OK with one result per
        // requested name: granted if listed, denied otherwise. The listed permissions are also
        // granted app-wide, so later checks agree with the reply.
        AppGraph.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        val names = request.intent.getStringArrayExtra(NAMES)!!
        grant(*granted)
        val results = names.map { if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val answer = Intent().putExtra(NAMES, names).putExtra(RESULTS, results.toIntArray())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
    }

    @Test
    fun aMissingMicrophoneIsAskedForOnceThenOnlyTheSettingsCanGrantIt() {
        val activity = launch()
        val first = component()
        // Asked for the first time, the microphone yields a rationale that is not permanently
        // denied, and the microphone request went through the activity.
        AppGraph.waitFor { first.state.value.permissionRationale != null }
        assertEquals(MicrophoneRationale(isPermanentlyDenied = false), first.state.value.permissionRationale)
        assertTrue(Manifest.permission.RECORD_AUDIO in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // A second component sees the same missing microphone as permanently denied: it was asked
        // for once, and the package manager suggests no rationale.
        val again = component()
        AppGraph.waitFor { again.state.value.permissionRationale != null }
        assertEquals(MicrophoneRationale(isPermanentlyDenied = true), again.state.value.permissionRationale)

        // The microphone granted, the notifications are asked for next.
        grant(Manifest.permission.RECORD_AUDIO)
        val third = component()
        AppGraph.waitFor { third.state.value.permissionRationale != null }
        assertEquals(NotificationsRationale(isPermanentlyDenied = false), third.state.value.permissionRationale)
    }

    @Test
    fun thePermissionFlowAsksWithItsRationaleThenStartsTheSession() {
        val activity = launch()
        val first = component()
        AppGraph.waitFor { first.state.value.permissionRationale != null }
        answer(activity) // the microphone is denied once
        val component = component()
        AppGraph.waitFor { component.state.value.permissionRationale == MicrophoneRationale(isPermanentlyDenied = true) }
        // Now that the package manager suggests a rationale for the microphone, the flow is
        // expected to show it as not permanently denied before asking.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)

        component.startPermissionFlow()
        // Notifications first, then the microphone, whose rationale is shown before it is asked.
        answer(activity, Manifest.permission.POST_NOTIFICATIONS)
        // The rationale appears before the microphone request. answer then waits for that request
        // and grants it.
        AppGraph.waitFor { component.state.value.permissionRationale == MicrophoneRationale(isPermanentlyDenied = false) }
        answer(activity, Manifest.permission.RECORD_AUDIO)

        // All granted: no rationale left, and the session starts (signed out, its token is refused).
        AppGraph.waitFor { component.state.value.permissionRationale == null }
        // tokenErrorAt is set once the session's token request has been refused.
        AppGraph.waitFor { component.stateHolder.state.value.timingStats.tokenErrorAt > 0 }
        assertEquals(listOf("start", "start"), started) // the flow, then the session restarted
    }

    @Test
    fun theVoiceScreenOffersTheAllowedVoicesKeepsTheScreenOnWhileConnectedAndEnds() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()
        val component = component()
        val session = component.stateHolder
        // The screen is shown only after the config's voices have arrived in the session state.
        AppGraph.waitFor { session.state.value.config.voices.isNotEmpty() }
        activity.setContent { AppTheme { VoiceScreen(component) } }
        AppGraph.waitFor { "Voice" in texts(activity) }

        // Opening the picker marks the current voice, Eve, with a check. Ara is offered, and the
        // unknown voice is not.
        click(activity, "Voice")
        AppGraph.waitFor { "✓ Eve" in texts(activity) }
        assertTrue("Ara" in texts(activity))
        assertFalse("Unknown" in texts(activity))
        // Picking Ara closes the picker, selects Ara by id in the session config, and leaves the
        // settings hidden.
        click(activity, "Ara")
        AppGraph.waitFor { "Voice" in texts(activity) && "✓ Eve" !in texts(activity) }
        assertEquals(listOf("Ara"), session.state.value.config.voices.filter { it.selected }.map { it.id })
        assertFalse(session.state.value.settingsVisible)

        // The screen keeps the window awake only while connected: the flag is clear at first and
        // is set once the state flow is switched to Connected.
        val keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        assertEquals(0, activity.window.attributes.flags and keepOn)
        session.state.update { it.copy(connectionState = ConnectionState.Connected) }
        AppGraph.waitFor { activity.window.attributes.flags and keepOn != 0 }

        // End calls the close callback once and opens no conversation: opened is either empty or
        // starts with null.
        click(activity, "End")
        assertEquals(1, closed)
        assertNull(opened.firstOrNull())
    }

    private companion object {
        /**
         * These are the extra keys under which the permission request intent carries the requested
         * names and, in the reply, the matching grant results.
         */
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }

    private fun texts(activity: Activity): List<String> = AppScreen.texts(activity)

    private fun click(activity: Activity, text: String) {
        // Searches the merged semantics tree depth first for the first node that shows the text
        // and has a click action; in the merged tree a button's label joins its clickable node.
        // firstNotNullOf throws if no root has such a node.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        val node = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppGraph.waitFor { true }
    }

    /**
     * Finds every Compose root in the view tree by walking child views depth first.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
