package app.grok.ui.button

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's filled button with its label slot. */
@Composable
fun GrokButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Button(onClick = onClick, modifier = modifier) { content() }
