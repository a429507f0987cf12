/*
 * Launches the activity and resets navigation to login. It then polls the semantics tree frame by
 * frame until the terms text appears. The test checks the full sentence and its two clickable link
 * annotations over the two page names. It clicks each link and reads from the shadow application
 * the view intent that the click started.
 */
package app.ui.compose3

import ai.x.grok.AppScreen
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import app.di.AppGraph
import app.navigation.LoginConfig
import com.arkivanov.decompose.router.stack.replaceAll
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** AUTH-4: the sign-in list's terms (ContentLambda 1) fill the template and link both pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TermsTextTest {
    @Test
    fun theTermsTextLinksTheTermsOfServiceAndThePrivacyPolicy() {
        val activity = AppScreen.launch() as GrokActivity
        activity.rootComponent.navigationSource.replaceAll(LoginConfig())
        // A 30 s wall-clock limit, because the looper's clock only moves when idleFor advances it.
        val end = System.currentTimeMillis() + 30_000
        var terms: AnnotatedString? = null
        while (terms == null) {
            check(System.currentTimeMillis() < end) { "no terms text" }
            // Advances one frame before each search so the login screen can compose.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The unmerged tree is searched so the text node's own AnnotatedString, with its link
            // annotations, is returned.
            terms = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        assertEquals("By continuing, you agree to the Terms of Service and the Privacy Policy.", terms.text)

        // Gets every link annotation across the whole text, in order of position.
        val links = terms.getLinkAnnotations(0, terms.length)
        // Each link's range covers exactly one page name.
        assertEquals(listOf("Terms of Service", "Privacy Policy"), links.map { terms.text.substring(it.start, it.end) })
        val opened = links.map {
            // The cast fails if a link is not a clickable annotation.
            val link = it.item as LinkAnnotation.Clickable
            // Calls the listener as a tap would, which starts an activity.
            link.linkInteractionListener!!.onClick(link)
            // nextStartedActivity removes the intent it returns, so each iteration reads the one
            // its own click started.
            Shadows.shadowOf(AppGraph.application).nextStartedActivity
        }
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        // Both intents target the two legal pages, in the order of the links.
        assertEquals(listOf("https://app.example/legal/terms", "https://app.example/legal/privacy"), opened.map { it.dataString })
    }

    /**
     * Returns the first text entry that begins with the terms prefix; otherwise it searches the
     * children depth-first.
     */
    private fun find(node: SemanticsNode): AnnotatedString? =
        node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull { it.text.startsWith("By continuing") }
            ?: node.children.firstNotNullOfOrNull(::find)

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
