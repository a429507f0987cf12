/*
 * Provides one function object that acts as four composable bodies, chosen by kind. Kind 0 emits
 * one dropdown entry per prompt mode, kind 1 draws an icon button whose click runs a follow-up
 * event in a coroutine scope, and kind 2 builds and returns a clickable Modifier; every other kind
 * renders a message action item in a lazy list. What state, action and extra hold depends on kind,
 * and each branch casts them to the types it expects, so each construction must pair a kind with
 * matching argument types. Click handlers are kept in remembered slots so they are rebuilt only
 * when their inputs change.
 */
package app.ui.menu

import app.grok.ClickAction
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import callbacks.Callback2
import color.ColorUtils
import com.google.android.gms.internal.measurement.G1_2
import components.Components
import composeutil.ComposeGroupHelpers
import followup.FollowUpEvent
import icons.IconSet
import kotlinx.coroutines.CoroutineScope
import menu.MenuItems
import message.ScaffoldArgs
import messageactions.MessageActions
import modes.CustomPromptMode
import modes.DefaultPromptMode
import modes.PromptModes
import modes.RemotePromptMode
import selection.SelectModeAction
import shapes.Shapes
import app.grok.imageedit.Speech
import theme.AppTheme
import uihelpers.UiHelpers

// One class serves several composable bodies; kind selects which one runs.
class ContentLambda(val kind: Int, val state: Any?, val action: Any?, val extra: Any?, val enabled: Boolean) : (Any?, Any?, Any?) -> Any? {
    /**
     * Kind 3 layout: item goes to state, onClick to action and modifier to extra, matching the
     * casts in the else branch.
     */
    constructor(item: ScaffoldArgs, onClick: Callback2, modifier: Modifier, enabled: Boolean) : this(3, item, onClick, modifier, enabled)
    /**
     * Kind 2 layout: the label is stored in state, onClick in action and role in extra, the same
     * places the kind 2 branch casts them back from.
     */
    constructor(enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Callback2) : this(2, onClickLabel, onClick, role, enabled)

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        // Any kind other than 0, 1 or 2 reaches the else branch, not only 3. Kind 2 returns a
        // Modifier, while the other branches return Unit.
        return when (kind) {
            0 -> {
                // Dropdown entries, one per prompt mode
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                // Skips the whole body when bit 0 is clear and bit 4 is set while the composer may
                // skip. For example, flags 16 gives 16 and 0x11 = 16, so the previous entries are
                // reused, while flags 17 forces a rerun.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (option in (state as PromptModes).options) {
                        // When enabled is true, restricted options are left out of the menu; when
                        // it is false, every option is shown.
                        if (enabled && option.isRestricted) {
                            continue
                        }
                        // Each option opens its own label group and then its own remember group,
                        // so every loop pass leaves the same group shape for the composer to
                        // match.
                        composer.startReplaceGroup(371305770)
                        val label: String = if (option is DefaultPromptMode) {
                            ComposeGroupHelpers.groupedString(composer, 342564615, 2131820891, composer, false)
                        } else if (option is CustomPromptMode) {
                            ComposeGroupHelpers.groupedString(composer, 342567680, 2131820895, composer, false)
                        } else {
                            // Any prompt mode subtype other than the three handled here throws
                            // instead of producing a label.
                            if (option !is RemotePromptMode) {
                                throw ComposeGroupHelpers.unmatchedBranch(342563766, composer, false)
                            }
                            composer.startReplaceGroup(2029765883)
                            val name = when (option.key) {
                                "extremely-crazy" -> ComposeGroupHelpers.groupedString(composer, 342580445, 2131820892, composer, false)
                                "normal" -> ComposeGroupHelpers.groupedString(composer, 342583008, 2131820893, composer, false)
                                "extremely-spicy-or-crazy" -> ComposeGroupHelpers.groupedString(composer, 342577535, 2131820896, composer, false)
                                else -> {
                                    // Unknown keys fall back to the server-provided label
                                    composer.startReplaceGroup(342585653)
                                    // The group is opened and closed empty so this fallback still
                                    // occupies its own keyed group, like the string branches do.
                                    composer.endReplaceGroup()
                                    option.label
                                }
                            }
                            composer.endReplaceGroup()
                            name
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1746271574)
                        val onClick = action as Callback2
                        @Suppress("UNCHECKED_CAST")
                        val onSelect = extra as (Any?) -> Unit
                        // The checks are joined with or rather than ||, so all three inputs are
                        // checked on every pass and recorded by the composer.
                        val changed = composer.changed(onClick) or composer.changed(onSelect) or composer.changedInstance(option)
                        var remembered = composer.rememberedValue()
                        // A new SelectModeAction is stored when the click callback, the select
                        // callback or the option instance changed, or when nothing is remembered
                        // yet. Otherwise the stored handler is reused.
                        if (changed || remembered === Composer.Empty) {
                            remembered = SelectModeAction(onClick, onSelect, option, 20)
                            composer.updateRememberedValue(remembered)
                        }
                        val onItemClick = remembered as Callback2
                        composer.endReplaceGroup()
                        MenuItems.modeItem(label, onItemClick, composer, 0)
                    }
                }
                Unit
            }
            1 -> {
                // Icon button shown inside AnimatedVisibility
                val composer = composerArg as Composer
                val icon = IconSet.buttonIcon
                val contentColor = AppTheme.colors(composer).contentColor
                val label = UiHelpers.stringResource(composer, 2131820969)
                // The same value is passed to both c_2 calls, here and around the clickable below.
                val spacing = 12.0f
                val padded = androidx.compose.foundation.layout.c_2.o(Modifier, 0.0f, 0.0f, spacing, 8, 3)
                val shape = Shapes.pill
                // Each call wraps the previous modifier. First the padded modifier is clipped to
                // the pill shape, then it is passed with the Speech state to applySpeech, then
                // with the surface color run through withAlpha at 0.4, and finally with 1, the
                // border color and the same shape.
                val decorated = G1_2.g(
                    androidx.compose.foundation.a_2.b(
                        Components.applySpeech(UiHelpers.clip(padded, shape), state as Speech, null, composer, 2),
                        ColorUtils.withAlpha(0.4f, AppTheme.colors(composer).surfaceColor),
                        shape
                    ),
                    1,
                    AppTheme.colors(composer).borderColor,
                    shape
                )
                val role = Role.Button
                composer.startReplaceGroup(-1746271574)
                val changedEnabled = composer.changed(enabled)
                val followUp = action as FollowUpEvent
                val changedFollowUp = changedEnabled or composer.changed(followUp)
                val coroutineScope = extra as CoroutineScope
                val changed = changedFollowUp or composer.changedInstance(coroutineScope)
                var remembered = composer.rememberedValue()
                // ClickAction is rebuilt when enabled, the follow-up event or the scope instance
                // changes, so the click always works with the current values.
                if (changed || remembered === Composer.Empty) {
                    remembered = ClickAction(enabled, followUp, coroutineScope, 4)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Callback2
                composer.endReplaceGroup()
                Components.IconLabelButton(
                    icon,
                    label,
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.a_2.f(decorated, false, null, role, onClick, 11),
                            48
                        ),
                        spacing
                    ),
                    contentColor,
                    false,
                    composer,
                    0,
                    16
                )
                Unit
            }
            2 -> {
                // Clickable modifier; an interaction source is remembered only when the indication needs one
                val composer = composerArg as Composer
                composer.startReplaceGroup(-756081143)
                // The indication is read from a composition local, so it follows whatever the
                // surrounding tree provides.
                val indication = composer.consume(androidx.compose.foundation.d_2.a)
                val interactionSource: MutableInteractionSource?
                if (indication is IndicationNodeFactory) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                    interactionSource = null
                } else {
                    composer.startReplaceGroup(-1604549624)
                    val remembered = composer.rememberedValue()
                    // The source is created on the first pass, and the stored instance is returned
                    // after that.
                    interactionSource = (if (remembered === Composer.Empty) ComposeGroupHelpers.rememberInteractionSource(composer) else remembered) as MutableInteractionSource
                    composer.endReplaceGroup()
                }
                val role = extra as Role?
                val onClick = action as Callback2
                // The chain starts from a bare Modifier, carrying the enabled flag, the label, the
                // role and onClick into the clickable call.
                val modifier = androidx.compose.foundation.a_2.c(Modifier, interactionSource, indication, enabled, state as String?, role, onClick)
                composer.endReplaceGroup()
                modifier
            }
            else -> {
                // Message action item inside a lazy list
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                var changedFlags = (flags as Number).toInt()
                // If neither bit 1 nor bit 2 says whether the item scope changed, the composer is
                // asked, and 4 (changed) or 2 (unchanged) is added.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(itemScope)) 4 else 2
                }
                // Skips only when the scope is known to be unchanged, bit 4 is set and bit 0 is
                // clear. For example, 16 becomes 18 for an unchanged scope and is skipped, but
                // becomes 20 for a changed scope, and 20 and 0x13 = 16, so the body runs.
                if ((changedFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only bits 1 to 3, the scope's change state, are passed on to the item.
                    val itemFlags = changedFlags and 0xe
                    val modifier = extra as Modifier
                    MessageActions.LazyActionItem(itemScope, state as ScaffoldArgs, action as Callback2, modifier, enabled, composer, itemFlags, 0)
                }
                Unit
            }
        }
    }
}
