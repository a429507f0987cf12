@file:JvmName("IconLabels")

package app.ui.components

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.design.AppIcon
import conversation.ConversationRowData

/**
 * The icon of [icon]'s drawable, described by [contentDescription] (null: decorative), in [tint]
 * (a packed colour; the content colour by default). The Java composables call it as
 * `IconLabels.IconLabel(icon, description, modifier, tint, flag, composer, changed, defaults)`.
 * What [flag] does no caller shows (one passes true beside a "highlighted" icon, the others
 * false), so it changes nothing here.
 */
@Composable
fun IconLabel(
    icon: ConversationRowData,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
    flag: Boolean = false,
) = AppIcon(icon, contentDescription, modifier, Color(tint.toULong()))
