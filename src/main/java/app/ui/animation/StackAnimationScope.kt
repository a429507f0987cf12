package app.ui.animation

/** The stack animation's scope that a shared-element scope delegates to: Compose's AnimatedVisibilityScope. */
typealias StackAnimationScope = androidx.compose.animation.AnimatedVisibilityScope
