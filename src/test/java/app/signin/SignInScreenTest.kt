package app.signin

import ai.x.grok.AppScreen
import ai.x.grok.main.GrokActivity
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.SignedInCredentials
import app.di.AppGraph
import app.googleid.CredentialManager
import app.navigation.LoginConfig
import app.navigation.StartConfig
import com.arkivanov.decompose.router.stack.replaceAll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/** The root's login child, the sign-in screen, driven through what the launcher activity shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInScreenTest {
    @Test
    fun aGoogleSignInPutsTheDevicesGoogleAccountIntoTheAccountStoreAndGoesHome() {
        // The account is added before launch so the sign-in finds one device account of that type;
        // its name becomes the user id, and its local part becomes the display name asserted
        // below.
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("ada@example.com", CredentialManager.GOOGLE_ACCOUNT_TYPE), null, null)
        val activity = AppScreen.launch() as GrokActivity
        // replaceAll discards whatever the launch showed, leaving the login child as the only
        // entry.
        activity.rootComponent.navigationSource.replaceAll(LoginConfig())
        waitFor { "Continue with Google" in AppScreen.texts(activity) }
        val texts = AppScreen.texts(activity)
        // The full text list is the failure message, so a mismatch prints everything on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sign in", "Continue with email", "Continue with X", "Close")))
        // startsWith is used because the terms sentence ends with a full stop after the last link
        // name.
        assertTrue(texts.any { it.startsWith("By continuing, you agree to the Terms of Service and the Privacy Policy") })

        click(activity, "Continue with Google")
        // The wait holds only once the whole stack is the single start configuration, with no
        // login entry left beneath it.
        waitFor { activity.rootComponent.childStackValue.value.items.map { it.configuration } == listOf(StartConfig) }
        val credentials = AppGraph.component.credentialsRepository.get().credentials.value as SignedInCredentials
        assertEquals("ada@example.com", credentials.userId)
        assertEquals("ada", credentials.displayName)
    }

    @Test
    fun anEmailSignInSendsACodeAndItsEntrySignsInAndGoesHome() {
        BackendStandIn().start().pointAppHere().use { standIn ->
            val activity = AppScreen.launch() as GrokActivity
            activity.rootComponent.navigationSource.replaceAll(LoginConfig())
            waitFor { "Continue with email" in AppScreen.texts(activity) }
            click(activity, "Continue with email")
            waitFor { "Email" in AppScreen.texts(activity) }
            setText(activity, "ada@example.com")
            waitFor { enabled(activity, "Continue") }
            click(activity, "Continue")

            waitFor { "Enter the code sent to ada@example.com" in AppScreen.texts(activity) }
            // getValue throws if no code was recorded for that address, which fails the test at
            // the point where sending went wrong.
            val code = standIn.rpcs.signin.outbox.getValue("ada@example.com")
            // A partial code keeps Verify disabled and brings up the resend option.
            setText(activity, code.take(5))
            waitFor { "Resend code" in AppScreen.texts(activity) }
            assertFalse(enabled(activity, "Verify"))
            // The whole code is sent as the field's new value, so it replaces the partial entry
            // rather than appending to it.
            setText(activity, code)
            waitFor { enabled(activity, "Verify") }
            click(activity, "Verify")

            waitFor { activity.rootComponent.childStackValue.value.items.map { it.configuration } == listOf(StartConfig) }
            val credentials = AppGraph.component.credentialsRepository.get().credentials.value as SignedInCredentials
            assertEquals("user-1", credentials.userId)
            assertEquals("ada@example.com", credentials.email)
        }
    }

    /** Runs [condition] until it holds, moving the main looper's clock a frame at a time (20 s at most). */
    private fun waitFor(condition: () -> Boolean) {
        // A wall-clock deadline, because the looper's clock only moves when idleFor advances it.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // Advancing the paused main looper by one frame runs pending posts and lets Compose
            // recompose before the condition is checked again.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** Clicks the clickable node on screen whose (merged) texts hold [text]. */
    private fun click(activity: GrokActivity, text: String) {
        // The !! throws if the matched node has no click lambda; the search runs on the merged
        // tree, so a button's label counts as its own text.
        node(activity, text, SemanticsActions.OnClick.name).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field on screen. */
    private fun setText(activity: GrokActivity, value: String) {
        // The search is depth-first and stops at the first node with a SetText action, so the
        // screen is expected to hold a single text field.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.SetText in it.config } ?: node.children.firstNotNullOfOrNull(::find)
        // Every Compose root under the decor view is searched in order; firstNotNullOf throws if
        // none holds a field.
        val field = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Whether the clickable node holding [text] is enabled. */
    private fun enabled(activity: GrokActivity, text: String) =
        node(activity, text, SemanticsActions.OnClick.name).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun node(activity: GrokActivity, text: String, action: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)
            // A node matches when one of its text entries equals the text exactly and one of its
            // configuration keys has the action's name.
            if (text in texts && node.config.any { it.key.name == action }) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        // The search is depth-first across all roots, and the first match wins.
        return roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * Collects the Compose roots found anywhere in the view tree, flattening nested groups in
     * child order.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
