/*
 * Supplies an AnimatedContent transition that fades the new content in while the old content fades
 * out. kind is only stored: invoke ignores both kind and the scope, so every instance returns the
 * same fade-in, fade-out transform.
 */
package app.text

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * The one-argument lambdas the Java screens build by [kind]. The first commit builds kind 26 only
 * (`app.home.SignInScaffoldLambda` 1): an animated content's transition, the new content fading in
 * over the old one fading out.
 */
class Function1Impl(val kind: Int) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()
}
