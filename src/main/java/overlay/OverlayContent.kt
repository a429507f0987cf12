/*
 * Draws the prompt overlay's body as a lambda object that the overlay's animated visibility calls
 * with its composer. invoke lays out one empty, full-width Box with focusRequester(focus) placed
 * before focusTarget(). That binds the requester to this target, so a caller holding the same
 * FocusRequester can move focus into the overlay. The requester has to precede the target it
 * addresses.
 */
package overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import app.home.withComposer
import content.ContentScope
import feed.FeedActions
import prompt.PromptActions
import prompt.PromptMode

/** The prompt overlay's content (kind 1, PageContent's overlay): a focus target taking [focus] while it shows. */
class OverlayContent(
    private val scope: ContentScope,
    private val mode: PromptMode,
    private val focus: FocusRequester,
    private val promptActions: PromptActions,
    private val feedActions: FeedActions,
    private val promptState: State<*>,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(visibility: AnimatedVisibilityScope, composer: Composer, changed: Int) = withComposer(composer) {
        Box(Modifier.fillMaxWidth().focusRequester(focus).focusTarget())
    }
}
