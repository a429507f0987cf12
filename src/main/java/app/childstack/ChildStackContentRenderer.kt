/*
 * Draws one created stack child by casting its instance to SharedTransitionChild and invoking its
 * content with the scope at full size; any other instance type makes the cast throw.
 */
package app.childstack

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.SharedElementScope
import app.ui.theme.SharedTransitionChild
import com.arkivanov.decompose.Child

object ChildStackContentRenderer {
    @Composable
    operator fun invoke(scope: SharedElementScope, child: Child.Created<*, *>) {
        (child.instance as SharedTransitionChild).content.invoke(scope, Modifier.fillMaxSize(1.0f))
    }
}
