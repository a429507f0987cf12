/*
 * Supplies the composable bodies that an owner of a ContentRenderer invokes through the Function3
 * interface, with the scope, a Composer and a changed bitmask as the three arguments. The kind
 * value picks one of fifteen branches; each casts the scope to the type that branch expects, so
 * passing a scope of another type throws ClassCastException. Every branch draws the single stored
 * text, either directly through TextComponent.Text or by handing it to a nested composableLambda
 * inside a sheet field, tooltip, settings row, styled message or code block. Several branches
 * share the same theme-token lookup and the same changed-mask skip test.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui3.ChatComposables
import app.compose.screens.TextComponent
import app.compose.screens.TooltipBoxScope
import app.compose.screens.TooltipComponents
import app.dispatch.ComposeLambda
import app.grok.settings.SettingsRowComponent
import app.grok.settings.SettingsRowDefaults
import app.overlay.StatefulTextField
import app.theme.PreviewScreens
import app.ui.animation.SourceProvider
import app.ui.support.StyledMessage
import app.ui.table.EmptyInstance
import app.ui.table.ItemEvent
import app.ui.text.FontFamilyHolder
import app.ui.text.TextLevel
import app.ui.text.TextStyle2
import app.ui.theme.PreviewModeLocal
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeLocals
import app.ui.theme.ThemeMode
import app.ui.theme.ThemeModeLocal
import app.unlock.BottomSheetScope
import app.whatsnew.WhatsNewRenderer
import app.ui.support.ComposeHelpers

/**
 * Composable content lambdas that render [text]; [kind] selects which one.
 */
class ContentRenderer(
    val text: String?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on kind and always returns Unit, so callers can treat the result as a composable
     * lambda with no value; changed must be a Number, since each branch casts it.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        // Wraps the text in a nested ComposableText lambda (variant 0) and passes that as the
        // content slot of StatefulTextField.
        0 -> {
            scope as BottomSheetScope
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            // Skips when the force bit 0 is clear and bit 4 is set while the composer allows
            // skipping; for example ch = 0x10 skips, but ch = 0x11 forces a redraw.
            if (ch and 0x11 == 16 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                StatefulTextField(
                    null,
                    composableLambda(c, 806600019, true, ComposableText(text, 0)),
                    c,
                    48,
                    1
                )
            }
            Unit
        }
        // Draws the text in the subtext2 style with 2 dp of side padding; unlike kind 2, a null or
        // blank text is still passed on.
        1 -> {
            scope as RowScope
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            if (ch and 0x11 == 16 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Use the provided theme tokens, or build them for the current theme mode.
                var tokens = c.consume(ThemeLocals.LocalTheme)
                // Theme tokens come from LocalTheme when provided; only otherwise does the factory
                // build them, so a provided theme always wins over the mode lookup below.
                if (tokens == null) {
                    val factory = c.consume(ThemeLocals.LocalThemeFactory)
                    var mode = c.consume(ThemeModeLocal.LocalThemeMode)
                    // Mode resolution order is explicit mode, then preview, then system darkness:
                    // preview mode forces STANDARD, a dark system gives LIGHTS_OUT, and anything
                    // else gives STANDARD.
                    if (mode == null) {
                        // The preview read sits in its own replace group, so this group is only
                        // entered when no mode is provided.
                        c.startReplaceGroup(1295570122)
                        val previewMode = c.consume(PreviewModeLocal.LocalPreviewMode)
                        c.endReplaceGroup()
                        mode = if (previewMode) {
                            ThemeMode.STANDARD
                        } else if (ComposeHelpers.isDarkTheme(c, 1295571704, c, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    tokens = factory.create(mode, c)
                }
                val style = tokens.subtext2
                val modifier = Modifier.padding(horizontal = 2.dp)
                TextComponent.Text(
                    text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                    c, 48, 24960, 110588
                )
            }
            Unit
        }
        // Same theme lookup as kind 1, but uses subtext1 and emits nothing at all when the text is
        // null, empty or only whitespace.
        2 -> {
            scope as RowScope
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            if (ch and 0x11 == 16 && c.skipping) {
                c.skipToGroupEnd()
            } else if (text != null && !text.isBlank()) {
                var tokens = c.consume(ThemeLocals.LocalTheme)
                if (tokens == null) {
                    val factory = c.consume(ThemeLocals.LocalThemeFactory)
                    var mode = c.consume(ThemeModeLocal.LocalThemeMode)
                    if (mode == null) {
                        c.startReplaceGroup(1295570122)
                        val previewMode = c.consume(PreviewModeLocal.LocalPreviewMode)
                        c.endReplaceGroup()
                        mode = if (previewMode) {
                            ThemeMode.STANDARD
                        } else if (ComposeHelpers.isDarkTheme(c, 1295571704, c, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    tokens = factory.create(mode, c)
                }
                val style = tokens.subtext1
                val modifier = Modifier.padding(horizontal = 2.dp)
                TextComponent.Text(
                    text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    c, 48, 0, 131068
                )
            }
            Unit
        }
        // Uses a scope-aware changed mask: when bits 1 and 2 carry no state, the scope is compared
        // and 0x4 (changed) or 0x2 (same) is merged in.
        3 -> {
            val s = scope as EmptyInstance
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            var newChanged = ch
            if (ch and 0x6 == 0) {
                newChanged = ch or if (c.changed(s)) 0x4 else 0x2
            }
            // Skips only when force bit 0 is clear, the scope is marked same (0x2) and bit 4 is
            // set; e.g. ch = 0x10 with an unchanged scope becomes 0x12 and skips, while a changed
            // scope gives 0x14 and redraws.
            if ((newChanged and 0x13) == 0x12 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Renders a StyledMessage at text level 5 whose content is a WhatsNewRenderer
                // (variant 0) that receives both the scope and the text.
                StyledMessage(
                    null, 0L, 0L, null, null, null, 0L, null,
                    ComposeHelpers.fromValue(TextLevel.Companion, 5),
                    0L,
                    composableLambda(c, 1623315764, true, WhatsNewRenderer(s, text, 0)),
                    c, 0, 6, 767
                )
            }
            Unit
        }
        // Has no skip test, so it redraws on every invocation; the changed value is only cast to
        // check its type.
        4 -> {
            scope as SourceProvider
            val c = composer as Composer
            changed as Number
            val modifier = Modifier.fillMaxWidth(1f)
            // Colour and font size are read from ThemeDefaults rather than from the theme-token
            // lookup used elsewhere, and only the caption font size is carried into the new style.
            val color = ThemeDefaults.colors(c).messageColor
            val style = TextStyle2(fontSize = ThemeDefaults.typography(c).caption.regular.fontSize)
            TextComponent.Text(
                text, modifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                c, 48, 24960, 110584
            )
            Unit
        }
        // Wraps a ComposeLambda (variant 8) holding the tooltip scope and text in a standard
        // preview screen, with no skip test of its own.
        5 -> {
            val s = scope as TooltipBoxScope
            val c = composer as Composer
            changed as Number
            PreviewScreens.previewStandard(
                composableLambda(c, 1259194320, true, ComposeLambda(8, s, text)),
                c,
                6
            )
            Unit
        }
        // The scope may be null here; when bit 0x8 is set it is compared by instance with
        // changedInstance, otherwise with changed.
        6 -> {
            val s = scope as TooltipBoxScope?
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            var newChanged = ch
            if (ch and 0x6 == 0) {
                newChanged = ch or when {
                    ch and 0x8 == 0 -> if (c.changed(s)) 0x4 else 0x2
                    else -> if (c.changedInstance(s)) 0x4 else 0x2
                }
            }
            // shouldExecute gets true unless the mask matches 0x12 under 0x13, plus the force bit,
            // and decides between drawing and skipping to the group end.
            if (c.shouldExecute(newChanged and 0x13 != 0x12, newChanged and 0x1)) {
                // Only the scope bits (mask 0xE) of the computed mask are forwarded, combined with
                // a fixed high-bit flag, and the text content is a ComposableText lambda of
                // variant 15.
                TooltipComponents.TooltipBox(
                    s, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                    composableLambda(c, 1905952188, true, ComposableText(text, 15)),
                    c,
                    newChanged and 0xE or 0x30000000,
                    255
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Same flow as kind 6, but with a different lambda key and ComposableText variant 16 as
        // the tooltip content.
        7 -> {
            val s = scope as TooltipBoxScope?
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            var newChanged = ch
            if (ch and 0x6 == 0) {
                newChanged = ch or when {
                    ch and 0x8 == 0 -> if (c.changed(s)) 0x4 else 0x2
                    else -> if (c.changedInstance(s)) 0x4 else 0x2
                }
            }
            if (c.shouldExecute(newChanged and 0x13 != 0x12, newChanged and 0x1)) {
                TooltipComponents.TooltipBox(
                    s, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                    composableLambda(c, -999924215, true, ComposableText(text, 16)),
                    c,
                    newChanged and 0xE or 0x30000000,
                    255
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Draws the text with default style and no modifier, deciding through shouldExecute
        // instead of reading composer.skipping directly.
        8 -> {
            scope as RowScope?
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            if (c.shouldExecute(ch and 0x11 != 16, ch and 0x1)) {
                TextComponent.Text(
                    text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    c, 0, 0, 262142
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Builds a settings row whose first slot is the text as a ComposableText lambda (variant
        // 20), using the default leading and trailing icons.
        9 -> {
            scope as RowScope
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            if (ch and 0x11 == 0x10 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                SettingsRowComponent.row(
                    composableLambda(c, -1242297894, true, ComposableText(text, 20)),
                    null,
                    SettingsRowDefaults.leadingIcon,
                    false,
                    SettingsRowDefaults.trailingIcon,
                    null,
                    c,
                    24966,
                    42
                )
            }
            Unit
        }
        // Renders the text as a code block through ItemEvent, forwarding the scope bits of the
        // computed mask so the callee can skip when the scope is unchanged.
        10 -> {
            val s = scope as EmptyInstance
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            var newChanged = ch
            if (ch and 0x6 == 0) {
                newChanged = ch or if (c.changed(s)) 0x4 else 0x2
            }
            if ((newChanged and 0x13) == 0x12 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                ItemEvent.renderCodeBlock(s, text, null, null, 0, false, 0, c, newChanged and 0xE)
            }
            Unit
        }
        // Compares the RowScope receiver in the mask before the skip test, since the receiver is
        // used below to build the weight modifier.
        11 -> {
            val s = scope as RowScope
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            var newChanged = ch
            if (ch and 0x6 == 0) {
                newChanged = ch or if (c.changed(s)) 0x4 else 0x2
            }
            if ((newChanged and 0x13) == 0x12 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                var tokens = c.consume(ThemeLocals.LocalTheme)
                if (tokens == null) {
                    val factory = c.consume(ThemeLocals.LocalThemeFactory)
                    var mode = c.consume(ThemeModeLocal.LocalThemeMode)
                    if (mode == null) {
                        c.startReplaceGroup(1295570122)
                        val previewMode = c.consume(PreviewModeLocal.LocalPreviewMode)
                        c.endReplaceGroup()
                        mode = if (previewMode) {
                            ThemeMode.STANDARD
                        } else if (ComposeHelpers.isDarkTheme(c, 1295571704, c, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    tokens = factory.create(mode, c)
                }
                val style = tokens.body
                // weight(1f, fill = true) makes the text take all row width left over by its
                // siblings, and it can only be built inside the RowScope.
                val modifier = with(s) { Modifier.weight(1f, true) }
                TextComponent.Text(
                    text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    c, 0, 0, 131068
                )
            }
            Unit
        }
        // Same as kind 3 apart from text level 3 and WhatsNewRenderer variant 1.
        12 -> {
            val s = scope as EmptyInstance
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            var newChanged = ch
            if (ch and 0x6 == 0) {
                newChanged = ch or if (c.changed(s)) 0x4 else 0x2
            }
            if ((newChanged and 0x13) == 0x12 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                StyledMessage(
                    null, 0L, 0L, null, null, null, 0L, null,
                    ComposeHelpers.fromValue(TextLevel.Companion, 3),
                    0L,
                    composableLambda(c, 84544293, true, WhatsNewRenderer(s, text, 1)),
                    c, 0, 6, 767
                )
            }
            Unit
        }
        // Starts from the text style already provided in the composition and only replaces its
        // font weight, so size and colour come from the surrounding LocalTextStyle.
        13 -> {
            scope as RowScope
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            if (ch and 0x11 == 16 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val baseStyle = c.consume(TextComponent.LocalTextStyle)
                val style = baseStyle.copy(fontWeight = FontFamilyHolder.weight)
                TextComponent.Text(
                    text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    c, 0, 0, 131070
                )
            }
            Unit
        }
        else -> {
            // Reached for any kind outside 0 to 13, including negative values; the scope must be a
            // LazyItemScope even though only the text is used.
            scope as LazyItemScope
            val c = composer as Composer
            val ch = (changed as Number).toInt()
            if (ch and 0x11 == 16 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Renders the text as a chat section label.
                ChatComposables.SectionLabel(text, c, 0)
            }
            Unit
        }
    }
}
