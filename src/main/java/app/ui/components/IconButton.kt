package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.design.AppIcon
import conversation.ConversationRowData

/** A small icon of the app's drawables, in the content colour. */
@Composable
fun iconButton(icon: ConversationRowData, contentDescription: String?) = AppIcon(icon, contentDescription, Modifier.size(24.dp))
