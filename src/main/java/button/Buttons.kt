/*
 * Two overloads of the design-system button. The label-and-icon overload builds a row of icon,
 * spacer and text and passes it to the content overload, which animates the style's colours,
 * builds the outer modifier and hands everything to IndicatorLambda, invoking it at once.
 * ButtonContent is the inner layout, applying the size's minimum size, padding and font size and
 * the animated content colour to the row.
 */
package button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.ButtonStyle
import buttons.background
import buttons.content
import conversation.ConversationRowData

/**
 * The design-system button with a label and/or an icon: [text] after [icon], in [style]'s colours
 * and [size]'s paddings and font size. An icon without a label is padded as the size pads a lone
 * icon and described by [contentDescription].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: ButtonStyle = PrimaryFilledStyle.INSTANCE,
    size: ButtonStyle2 = MediumButtonSize(),
    shape: Shape = CircleShape,
    icon: ConversationRowData? = null,
    contentDescription: String? = null,
    textDecoration: TextDecoration? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Icon-only means an icon with no text; an icon with text keeps the size's normal padding.
    val iconOnly = text == null && icon != null
    // A null padding makes the other overload fall back to the size's content padding. Here
    // contentDescription goes to the icon, not to the button.
    Button(onClick, modifier, style, size, shape, if (iconOnly) size.iconOnlyPadding else null, enabled, null, textDecoration) {
        if (icon != null) {
            Icon(painterResource(icon.resId), contentDescription, Modifier.size(size.iconSize.dp))
        }
        if (text != null) {
            // The 6 dp gap appears only when both the icon and the text are shown.
            if (icon != null) Spacer(Modifier.width(6.dp))
            // The label stays on one line and is cut with an ellipsis when it is too long.
            Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The design-system button around [content]: a clickable surface of [shape] in [style]'s
 * background for the enabled state (animated), its content in the style's content colour and the
 * size's font size, padded by [contentPadding] or the size's padding, at least the size's minimum
 * size. [contentDescription] describes the whole button.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = PrimaryFilledStyle.INSTANCE,
    size: ButtonStyle2 = MediumButtonSize(),
    shape: Shape = CircleShape,
    contentPadding: PaddingValues? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
    textDecoration: TextDecoration? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The colours animate when enabled flips. The State objects are passed on without being read,
    // so they are read only where the colours are used.
    val background = animateColorAsState(style.background(enabled), label = "ButtonBackground")
    val contentColor = animateColorAsState(style.content(enabled), label = "ButtonContent")
    var outer = modifier
    // Width filling and the description are added after the caller's modifier.
    if (size.fillMaxWidth) outer = outer.fillMaxWidth()
    if (contentDescription != null) outer = outer.semantics { this.contentDescription = contentDescription }
    // The content lambda and all settings go to IndicatorLambda, which is invoked straight away
    // with the current composer and flags 0.
    IndicatorLambda(
        onClick, outer, enabled, shape, null, background, contentColor, contentPadding ?: size.contentPadding,
        size, textDecoration, content, 1,
    ).invoke(currentComposer, 0)
}

/**
 * What the button's surface holds ([app.theme.ButtonContentLambda]): [content] in a centred row
 * padded by [padding] and at least [size]'s minimum size, in [contentColor] and the size's font
 * size, with [textDecoration] on its text.
 */
@Composable
fun ButtonContent(
    padding: PaddingValues,
    size: ButtonStyle2,
    textDecoration: TextDecoration?,
    content: @Composable RowScope.() -> Unit,
    contentColor: State<Color>,
) {
    // The size reports its font size packed. An unknown unit unpacks to Unspecified, and merge
    // then keeps the current text style's size.
    val fontSize = unpackFontSize(size.resolveContentColor(currentComposer))
    val textStyle = LocalTextStyle.current.merge(TextStyle(fontSize = fontSize, textDecoration = textDecoration))
    // Reading the animated colour's value here recomposes the content on every animation frame.
    CompositionLocalProvider(LocalContentColor provides contentColor.value, LocalTextStyle provides textStyle) {
        // The row's modifier starts from the size's minimum-size modifier, so the padding sits
        // inside that minimum; the caller's modifier is not applied to this row.
        Row(
            size.minSize.padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}
