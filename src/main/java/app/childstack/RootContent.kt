package app.childstack

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children

/** What the root composes: the active child of its stack, filling the space. */
@Composable
fun RootContent(component: RootComponent, modifier: Modifier = Modifier) {
    Children(stack = component.childStackValue, modifier = modifier) { child ->
        child.instance.content(Modifier.fillMaxSize())
    }
}
