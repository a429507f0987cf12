/*
 * Composes the root component's child stack with the experimental stack API. Each child is wrapped
 * in its own shared transition layout and drawn inside the stack's animation scope, so a child's
 * shared elements can read both scopes.
 */
@file:OptIn(ExperimentalDecomposeApi::class, ExperimentalSharedTransitionApi::class)

package app.childstack

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.StackAnimationContent
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.experimental.stack.ChildStack
import com.arkivanov.decompose.extensions.compose.experimental.stack.animation.stackAnimation

/**
 * What the root composes: its stack, each child drawn by the first commit's ChildStackContentRenderer
 * in the shared-element scope of the stack's animation. The first commit's animator is a shrunk
 * name that no file tells, so the children change without one. Each child gets its own shared
 * transition layout: one around the whole stack left the history's lazy list empty under Robolectric.
 */
@Composable
fun RootContent(component: RootComponent, modifier: Modifier = Modifier) {
    // Inside SharedTransitionLayout, plain this is the shared transition scope, so this@ChildStack
    // is needed to reach the stack animation scope that ChildStack's content lambda receives.
    ChildStack(component.childStackValue, modifier, stackAnimation { _, _, _, _ -> null }) { child ->
        SharedTransitionLayout { StackAnimationContent(this@ChildStack) { ChildStackContentRenderer(this, child) } }
    }
}
