/*
 * Merges a shared transition scope and an animated visibility scope into one receiver through
 * delegation. It also adds a sharedElement modifier that calls sharedBounds with fixed animation
 * choices. A caller must build a SharedElementScope from both scopes before applying the modifier.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.ui.theme

import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope as ScopeProvider
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope.PlaceHolderSize as PlaceholderSize
import androidx.compose.animation.SharedTransitionScope.ResizeMode as AnimationStyle
import androidx.compose.animation.SharedTransitionScope as ModifierFactory
import androidx.compose.animation.SharedTransitionScope.SharedContentState as StateHolder

/**
 * Interface delegation forwards every member to the matching wrapped scope, so one object gives
 * access to the extensions of both scopes.
 */
class SharedElementScope(
    private val sharedTransitionScope: ModifierFactory,
    private val stackAnimationScope: ScopeProvider
) : ModifierFactory by sharedTransitionScope, ScopeProvider by stackAnimationScope

fun Modifier.sharedElement(
    scope: SharedElementScope,
    sharedContentState: StateHolder,
    renderInOverlayDuringTransition: Boolean = true,
) = with(scope) {
    // The scope itself is passed as the animated visibility scope. Content fades in and out,
    // scales to the transition bounds and keeps its content size as placeholder. It draws at
    // z-index 0 in the overlay unless renderInOverlayDuringTransition is false.
    this@sharedElement.sharedBounds(
        sharedContentState,
        scope,
        enter = androidx.compose.animation.fadeIn(),
        exit = androidx.compose.animation.fadeOut(),
        resizeMode = AnimationStyle.ScaleToBounds(),
        placeHolderSize = PlaceholderSize.contentSize,
        renderInOverlayDuringTransition = renderInOverlayDuringTransition,
        zIndexInOverlay = 0f,
    )
}
