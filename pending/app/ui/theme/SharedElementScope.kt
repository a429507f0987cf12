package app.ui.theme

import androidx.compose.ui.Modifier
import app.ui.ScopeProvider
import app.ui.animation.AnimationDefaults
import app.ui.animation.AnimationStyle
import app.ui.animation.ModifierFactory
import app.ui.animation.PlaceholderSize
import app.ui.animation.StateHolder

/**
 * Delegating both interfaces lets one object serve as the createModifier receiver and as the scope
 * argument.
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
    // Only renderInOverlayDuringTransition is exposed. Enter, exit, resize, placeholder, bounds
    // and clip are fixed defaults, and zIndexInOverlay is 0.
    this@sharedElement.createModifier(
        sharedContentState,
        scope,
        enter = androidx.compose.animation.c_2.e(),
        exit = androidx.compose.animation.c_2.f(),
        resizeMode = AnimationStyle.defaultStyle(),
        placeHolderSize = PlaceholderSize.defaultSize,
        boundsTransform = AnimationDefaults.DEFAULT_CONFIG,
        renderInOverlayDuringTransition = renderInOverlayDuringTransition,
        zIndexInOverlay = 0f,
        clipInOverlayDuringTransition = AnimationDefaults.DEFAULT_MODIFIER
    )
}
