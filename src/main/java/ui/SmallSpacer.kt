package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A small gap in a row. */
@Composable
fun SmallSpacer() = Spacer(Modifier.width(4.dp))
