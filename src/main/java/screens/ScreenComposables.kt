package screens

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.ui.Modifier
import content.ContentScope

/** Modifiers of the home's screens. */
object ScreenComposables {
    /** [modifier] drawn over the shared transitions of [scope], as a bar that stays on top. */
    @OptIn(ExperimentalSharedTransitionApi::class)
    fun scopedTo(modifier: Modifier, scope: ContentScope): Modifier = with(scope) { modifier.renderInSharedTransitionScopeOverlay() }
}
