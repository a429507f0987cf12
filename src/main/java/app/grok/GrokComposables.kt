/*
 * Small stateless composables for a model picker: a model row, an icon button, menu-item slots, an
 * action row and a confirm/cancel pair. Each one takes plain values and callbacks and passes them
 * on to shared design components, adding only layout, colors or wrapping. The confirm and cancel
 * handlers are built with remember, so they keep the same identity across recompositions until one
 * of their keys changes. GrokConfirmActions clears focus before it calls onSubmit, so the focused
 * field gives up focus before the submitted text is handled.
 */
package app.grok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.grok.picker.ModelPickerActions
import app.grok.picker.state.ModelPickerState
import app.ui.design.AppIcon
import app.ui.design.adaptiveColor
import app.ui.dialog.ConfirmButtons
import app.ui.resource.IconResource
import app.ui.spacing.GapSpacer
import app.ui.tag.TagChip
import app.ui.tag.model.TagColors
import app.ui.theme.appColors
import app.ui.theme.appTypography

/**
 * Row showing a model's optional icon, its title with an optional badge,
 * and an optional subtitle whose color depends on the selection state.
 */
@Composable
fun GrokModelRow(
    icon: IconResource?,
    title: String,
    badge: String?,
    subtitle: String?,
    selected: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When icon is null, nothing is emitted here, and spacedBy adds no 8.dp gap, so the text
        // column starts at the row's edge.
        if (icon != null) {
            AppIcon(icon, contentDescription = null)
        }
        // This padding adds to the row's 8.dp spacing, so with an icon present the title sits
        // 16.dp after it.
        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    color = appColors().textPrimary,
                    fontWeight = FontWeight.Medium,
                    style = appTypography().titleSmall,
                )
                // The badge and its leading gap appear only when badge is non-null, so a title
                // with no badge has no trailing space.
                if (badge != null) {
                    GapSpacer()
                    // The chip text uses the primary text color. The background comes from
                    // adaptiveColor, given a fixed color and the muted surface color twice.
                    val colors = TagColors(
                        appColors().textPrimary,
                        adaptiveColor(Color(0xFFD6DAE3), appColors().surfaceMuted, appColors().surfaceMuted),
                    )
                    // Modifier.scale shrinks only the drawn chip to 90%. Its measured size stays
                    // the same, so the row's layout does not change.
                    TagChip(Modifier.scale(0.9f, 0.9f), colors, CircleShape) {
                        Text(text = badge)
                    }
                }
            }
            if (subtitle != null) {
                GapSpacer()
                // The subtitle is the only part whose color follows selected: primary text when
                // selected, secondary text otherwise.
                Text(
                    text = subtitle,
                    color = if (selected) appColors().textPrimary else appColors().textSecondary,
                    fontWeight = FontWeight.Normal,
                    style = appTypography().bodySmall,
                )
            }
        }
    }
}

/**
 * Forwards every argument to IconButton unchanged. contentDescription may be null, which leaves
 * the icon without an accessibility label.
 */
@Composable
fun GrokIconButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    icon: ImageVector,
    contentDescription: String?,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(icon, contentDescription)
    }
}

/**
 * Menu item slots, each provided with the content color matching the enabled state.
 */
@Composable
fun GrokMenuItemContent(
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    text: @Composable () -> Unit,
    colors: MenuItemColors,
    enabled: Boolean,
) {
    // The slots are emitted in order (leading, text, trailing) with no layout of their own, so the
    // caller's layout arranges them. Each slot gets its own provider, so it reads only its own
    // enabled or disabled color. Null icons are skipped, and the text slot is always composed.
    if (leadingIcon != null) {
        CompositionLocalProvider(
            LocalContentColor provides (if (enabled) colors.leadingIconColor else colors.disabledLeadingIconColor),
        ) {
            leadingIcon()
        }
    }
    CompositionLocalProvider(
        LocalContentColor provides (if (enabled) colors.textColor else colors.disabledTextColor),
    ) {
        text()
    }
    if (trailingIcon != null) {
        CompositionLocalProvider(
            LocalContentColor provides (if (enabled) colors.trailingIconColor else colors.disabledTrailingIconColor),
        ) {
            trailingIcon()
        }
    }
}

/**
 * Passes the picker state, the three callbacks and enabled straight through, adding only a 2.dp
 * start padding.
 */
@Composable
fun GrokModelActionsRow(
    state: ModelPickerState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    enabled: Boolean,
) {
    ModelPickerActions(
        Modifier.padding(start = 2.dp),
        state,
        onPrimaryClick,
        onSecondaryClick,
        onTertiaryClick,
        enabled,
    )
}

@Composable
fun GrokConfirmActions(
    enabled: Boolean,
    onSubmit: (String) -> Unit,
    text: String,
    focusManager: FocusManager,
    onDismiss: () -> Unit,
) {
    // text is one of the keys, so a new lambda is created whenever the text changes. Without that
    // key, the remembered lambda would keep submitting the text captured at first composition.
    val onConfirm = remember(onSubmit, text, focusManager) {
        {
            focusManager.clearFocus()
            onSubmit(text)
        }
    }
    // Wraps onDismiss in its own remembered lambda, which is rebuilt only when onDismiss changes.
    val onCancel = remember(onDismiss) { { onDismiss() } }
    ConfirmButtons(enabled, onConfirm, onCancel)
}
