package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import conversation.ConversationRowData

/** The icon of [icon]'s drawable, described by [contentDescription] (null: decorative). */
@Composable
fun IconLabel(icon: ConversationRowData, contentDescription: String?, modifier: Modifier = Modifier) =
    Icon(painterResource(icon.resId), contentDescription, modifier)
