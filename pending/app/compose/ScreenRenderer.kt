/*
 * Renders one of several screen fragments through a single three-argument function object. invoke
 * receives a scope, a Composer and an Int change mask, and the kind value chosen at construction
 * picks which fragment is emitted. The state, content and callback slots hold different typed data
 * for each kind and are cast where they are used, so a slot of the wrong type throws a
 * ClassCastException during composition. Most branches share two patterns. First, a callback is
 * read from the composer's remembered slot and rebuilt only when its keys changed or the slot
 * still holds Composer.Empty. Second, layout branches open a reusable node, set its measure
 * policy, locals, key hash and modifier, emit children, then close the node. The fallback branch
 * builds a nested renderer of kind 15 to draw each action button.
 */
package app.compose

import android.content.Context
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import actionmenu.ActionMenuToggle
import actionmenu.MessageAction
import alignment.Alignments
import apptheme.AppTheme
import apptheme.ChildEntry
import callbacks.OptionCallback
import choices.SheetOption
import clicks.ClickLambda
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.M1_2
import common.ValueLambda
import content.ListEntry
import content.VisibilityDraft
import content.VisibilitySettings
import controls.BarVariant
import controls.ButtonAppearance
import controls.ButtonVariant
import controls.OptionVariant
import dates.DateValue
import entries.EntryClick
import entries.EntryFocus
import fields.TextFields
import filters.OptionGroup
import gaps.Gaps
import groups.ComposeGroups
import handlers.ItemLambda
import iconviews.IconViews
import icons.AppIcons
import image.ImageContents
import image.ImagePainter
import image.ImageScope
import image.ImageScopeImpl
import image.PainterEmpty
import image.PainterError
import image.PainterLoading
import image.PainterState
import image.PainterSuccess
import indicators.Indicators
import input.InputController
import items.ItemEntry
import items.ItemHolder
import items.ItemSingletons
import items.OptionsSheet
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.ConstraintsScope
import layout.RowContentScope
import layout.SpacerLayout
import lists.ListSection
import material.DatePickerFormats
import material.MenuItems
import material.Texts
import menu.MenuAnchor
import menus.MenuSingletons
import messages.MessageActionHandler
import messageui.ActionButton
import messageui.ActionRows
import modifiers.ModifierMaterializer
import node.NodeSetters
import optionrows.OptionRows
import palette.Palette
import palette.PaletteLocals
import palette.PaletteProvider
import preview.PreviewLocals
import profile.DatePickAction
import profile.EditFormState
import profile.EditSingletons
import resources.ComposeResources
import rows.EntryRows
import runtime.ComposeFunctions
import runtime.ReadableState
import runtime.WritableState
import scaling.ContentScales
import settings.OptionState
import shapes.AppShapes
import share.ShareError
import share.ShareLoading
import share.ShareReady
import share.ShareState
import share.ShareViewModel
import sharesheet.ShareSheetContent
import sheetui.SheetItems
import stack.SelectionToggle
import stack.StackScope
import stackui.ChildContent
import text.TextAlignment
import text.TitleMode
import theme.ScreenTheme
import theme.ThemeLocals
import theme.ThemeVariant
import toggles.ToggleClick
import transitions.VisibilityScope
import units.ScreenDensity
import updates.NodeUpdates
import visibility.VisibilityEditor
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.reflect.KFunction

/**
 * Composable content lambdas; [kind] selects which content is rendered.
 */
@Suppress("UNCHECKED_CAST")
class ScreenRenderer(
    val kind: Int,
    val state: Any?,
    val content: Any?,
    val callback: Any?,
    extra: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Takes content before state and forwards to the primary constructor with extra fixed at
     * false. The fallback branch uses this form to build its kind-15 renderer: content is the lazy
     * scope, state is the MessageAction and callback is the handler.
     */
    constructor(
        content: Any?,
        state: Any?,
        callback: Any?,
        kind: Int,
    ) : this(kind, state, content, callback, false)

    /**
     * Takes the same argument order as the constructor above, but types callback as a Function1
     * and state as a function. Both still end up in the untyped slots, with extra set to false.
     */
    constructor(
        content: Any?,
        callback: Function1<*, *>,
        state: Function<*>,
        kind: Int,
    ) : this(kind, state, content, callback, false)

    /**
     * The composition calls this with the kind-specific scope as p1, the Composer as p2 and an Int
     * change mask as p3. Branches that test p3 may skip their whole body. Kinds 0 and 3 never read
     * p3, so they always run their body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Read once before the switch. Only the column branches for kinds 6 and 10 pass it as
        // their horizontal alignment.
        val start = Alignments.start
        when (kind) {
            0 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                // This modifier goes to the list section below. For this kind, content must be a
                // ScreenTheme and state a List, or the casts throw.
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                // The group keeps the handler's remembered slot at a fixed position.
                // SelectionHandler with tag 0 is rebuilt only when the selection callback changed,
                // or on first composition while the slot still holds Composer.Empty.
                composer.startReplaceGroup(5004770)
                val onSelect = callback as Function1<*, *>
                val selectChanged = composer.changed(onSelect)
                var handler = composer.rememberedValue()
                if (selectChanged || handler === Composer.Empty) {
                    handler = SelectionHandler(onSelect, 0)
                    composer.updateRememberedValue(handler)
                }
                composer.endReplaceGroup()
                val list = state as List<*>
                ListSection.section(content as ScreenTheme, list, modifier, handler as Function2<*, *, *>, composer, 384)
                // The bottom gap is emitted after the section on every pass, with no condition.
                Gaps.bottomGap(composer, 0)
            }
            1 -> {
                val scope = p1 as StackScope
                val composer = p2 as Composer
                // Only the scope bits of the mask matter here. When they carry nothing (mask and 6
                // is 0), the composer is asked directly: 4 marks the scope as changed, 2 as
                // unchanged. For example, an incoming 16 with an unchanged scope becomes 18.
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // 18 survives the 0x13 mask only when the scope is marked unchanged, bit 0x10 is
                // set and bit 0x01 is clear. If the composer is also skipping, the whole box is
                // skipped and nothing below runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The box layout aligns its children to the top start corner, and false is passed
                // as the second policy argument.
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                // The hash identifies this position in the composition. It is written onto the
                // node below so the node can be matched on later passes.
                val keyHash = ComposeFunctions.compositeKeyHash(composer)
                val locals = composer.currentCompositionLocalMap
                // content must be a Modifier. It is materialized against the current composition
                // before being set on the node.
                val modifier = ModifierMaterializer.materialize(composer, content as Modifier)
                val factory = NodeSetters.factory
                // startReusableNode must be paired with the endNode at the end of this branch.
                // Between them, a new node is created while inserting and the existing node is
                // reused on recomposition.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeFunctions.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeFunctions.setNodeValue(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written when inserting, or when the remembered value differs
                // from the current hash. Otherwise the node keeps the hash it already has.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeFunctions.setNodeValue(composer, modifier, NodeSetters.setModifier)
                // Child content comes from two slots: callback gives the ChildEntry whose instance
                // is drawn, and state gives the ChildContent that draws it. Only the scope bits
                // (changed and 0xe) are passed on to it.
                composer.startReplaceGroup(638209987)
                val child = (callback as ChildEntry).instance
                (state as ChildContent).content(scope, child, composer, changed and 0xe)
                composer.endReplaceGroup()
                composer.endNode()
            }
            2 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the same scope-bit fill-in as the box branch, stored in a separate value
                // so the incoming mask stays untouched.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The click handler is keyed on both the open callback and the list entry
                // instance. A change in either builds a new EntryClick with tag 0.
                composer.startReplaceGroup(-1633490746)
                val onOpen = callback as Function1<*, *>
                val openChanged = composer.changed(onOpen)
                val entry = content as ListEntry
                val keysChanged = openChanged or composer.changedInstance(entry)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = EntryClick(onOpen, entry, 0)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The lazy scope wraps the plain Modifier. Content is read again as the entry, and
                // state as the OptionGroup for the row.
                val modifier = androidx.compose.foundation.lazy.a_2.a(scope, Modifier)
                val group = state as OptionGroup
                EntryRows.entry(content as ListEntry, group, onClick as () -> Unit, modifier, composer, 0)
            }
            3 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                // One spacing value feeds both a padding argument and the spacedBy arrangement, so
                // changing it moves both together.
                val spacing = 8f
                val modifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.c_2.o(Modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                    1.0f,
                )
                val contentPadding = androidx.compose.foundation.layout.c_2.a(16f, 0.0f, 2)
                val rowStart = Arrangements.start
                val arrangement = Arrangements.spacedBy(spacing, Alignments.centerHorizontally)
                // The toggle handler has three keys: the selected set by instance, the option
                // group and the toggle callback. Any change rebuilds SelectionToggle with tag 1.
                composer.startReplaceGroup(-1746271574)
                val selected = content as Set<*>
                val selectedChanged = composer.changedInstance(selected)
                val group = state as OptionGroup
                val groupChanged = selectedChanged or composer.changed(group)
                val onToggle = callback as Function1<*, *>
                val keysChanged = groupChanged or composer.changed(onToggle)
                var onItemClick = composer.rememberedValue()
                if (keysChanged || onItemClick === Composer.Empty) {
                    onItemClick = SelectionToggle(selected, group, onToggle, 1)
                    composer.updateRememberedValue(onItemClick)
                }
                composer.endReplaceGroup()
                // The remembered toggle handler is passed as the per-item callback, together with
                // the padding and arrangement built above.
                G1_2.c(
                    modifier, null, contentPadding, false, arrangement, null, null, false, null,
                    onItemClick as Function1<*, *>, composer, 24966, 490,
                )
            }
            4 -> {
                val scope = p1 as ImageScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // This branch tests and masks with 0xe rather than 6 when filling in the scope
                // bits.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // With the 0x5b mask, an incoming 16 plus the unchanged mark 2 gives 18, and 18
                // and 0x5b is still 18. So a skipping composer jumps to the group end and neither
                // the custom nor the default image contents are drawn.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The painter's current state picks which slot lambda runs: loading reads content,
                // success reads state and error reads callback.
                val painterState = (scope as ImageScopeImpl).painter.state.value as PainterState
                val drawDefault: Boolean
                if (painterState is PainterLoading) {
                    composer.startReplaceableGroup(1739512213)
                    // Each slot lambda is optional. A null slot leaves drawDefault true, so the
                    // default image contents are drawn after the chain. A present lambda receives
                    // the scope bits with 0x40 added. For example, a PainterSuccess with state
                    // null skips the custom lambda and falls through to ImageContents.render.
                    val loading = content as Function4<ImageScope, PainterState, Composer, Int, Unit>?
                    if (loading != null) {
                        loading.invoke(scope, painterState, composer, (changed and 0xe) or 0x40)
                        drawDefault = false
                    } else {
                        drawDefault = true
                    }
                    composer.endReplaceableGroup()
                } else if (painterState is PainterSuccess) {
                    composer.startReplaceableGroup(1739605461)
                    val success = state as Function4<ImageScope, PainterState, Composer, Int, Unit>?
                    if (success != null) {
                        success.invoke(scope, painterState, composer, (changed and 0xe) or 0x40)
                        drawDefault = false
                    } else {
                        drawDefault = true
                    }
                    composer.endReplaceableGroup()
                } else if (painterState is PainterError) {
                    composer.startReplaceableGroup(1739696601)
                    val error = callback as Function4<ImageScope, PainterState, Composer, Int, Unit>?
                    if (error != null) {
                        error.invoke(scope, painterState, composer, (changed and 0xe) or 0x40)
                        drawDefault = false
                    } else {
                        drawDefault = true
                    }
                    composer.endReplaceableGroup()
                } else {
                    // Any state other than the four known ones opens and closes an empty group
                    // before throwing NoWhenBranchMatchedException, so the group starts and ends
                    // still match.
                    if (painterState !is PainterEmpty) {
                        composer.startReplaceableGroup(-82435959)
                        composer.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    // The empty state records its own empty group before falling back to the
                    // default contents.
                    composer.startReplaceableGroup(1739782316)
                    composer.endReplaceableGroup()
                    drawDefault = true
                }
                // drawDefault is assigned on every path that does not throw. It ends up true for a
                // null slot lambda or for the empty state.
                if (drawDefault) {
                    ImageContents.render(scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe)
                }
            }
            5 -> {
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This branch does not look at the scope. It skips only when the mask and 0x11
                // equals 16 (bit 0x10 set, bit 0x01 clear) and the composer is skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Three nested modifier calls build the column's outer modifier, which is then
                // materialized with the composition locals.
                val modifier = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                    0.0f, 200f, 0.0f, 0.0f, 13,
                )
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.c_2.o(modifier, padding, 0.0f, padding, padding, 2)
                val alignment = Alignments.centerHorizontally
                // The column stacks its children from the top and centers them horizontally.
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, alignment, composer, 48)
                // Unlike the box branch, this hash comes straight from compositeKeyHashCode. It
                // plays the same role when compared with the remembered value below.
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeFunctions.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeFunctions.setNodeValue(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeFunctions.setNodeValue(composer, materialized, NodeSetters.setModifier)
                // The title text uses the theme's title style and is followed by a section gap.
                Texts.text(
                    ComposeResources.string(composer, 2131820992), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, AppTheme.typography(composer).title, composer, 0, 0, 131070,
                )
                Gaps.sectionGap(composer, 0)
                // The share state is read from the WritableState in the callback slot. Any state
                // other than loading, error or ready throws from ComposeGroups.unexpectedBranch.
                val shareState = (callback as WritableState).value as ShareState
                if (shareState is ShareLoading) {
                    // Each outcome opens its own replace group key. Switching between loading,
                    // error and ready therefore replaces the previous children instead of reusing
                    // them.
                    composer.startReplaceGroup(293699192)
                    Gaps.textGap(composer, 0)
                    Indicators.progress(0.0f, 0, 5, AppTheme.colors(composer).accent, composer, null)
                    composer.endReplaceGroup()
                } else if (shareState is ShareError) {
                    composer.startReplaceGroup(293871769)
                    Gaps.textGap(composer, 0)
                    Texts.text(
                        ComposeResources.string(composer, 2131820772), null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                    composer.endReplaceGroup()
                } else {
                    if (shareState !is ShareReady) {
                        throw ComposeGroups.unexpectedBranch(-1514547912, composer, false)
                    }
                    composer.startReplaceGroup(-1514534596)
                    // The two method references sit in separate groups that share a key. Each
                    // reads its own slot, and both are rebuilt only when the ShareViewModel
                    // instance changes.
                    composer.startReplaceGroup(5004770)
                    val viewModel = state as ShareViewModel
                    val continueChanged = composer.changedInstance(viewModel)
                    var onContinue = composer.rememberedValue()
                    if (continueChanged || onContinue === Composer.Empty) {
                        onContinue = viewModel::onContinueClick
                        composer.updateRememberedValue(onContinue)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val shareChanged = composer.changedInstance(viewModel)
                    var onShare = composer.rememberedValue()
                    if (shareChanged || onShare === Composer.Empty) {
                        onShare = viewModel::onShareClick
                        composer.updateRememberedValue(onShare)
                    }
                    composer.endReplaceGroup()
                    val contentModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    // content supplies the theme, and the ready state itself is passed through to
                    // the sheet content.
                    ShareSheetContent.content(
                        content as ScreenTheme, shareState, onContinue as () -> Unit, onShare as () -> Unit,
                        contentModifier, composer, 24576,
                    )
                    composer.endReplaceGroup()
                }
                // Closes the node opened above, after whichever outcome branch ran.
                composer.endNode()
            }
            6 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val top = Arrangements.top
                // The column uses the plain Modifier, stacks from the top and aligns to start.
                val measurePolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, Modifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeFunctions.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeFunctions.setNodeValue(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeFunctions.setNodeValue(composer, materialized, NodeSetters.setModifier)
                // state must be an OptionState. It supplies both the option shown in the row and
                // its enabled flag.
                val option = state as OptionState
                val rowModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                // Three handlers are built from the same change callback, each in its own group.
                // ToggleClick with tag 7 handles the row click, and OptionCallback with tags 10
                // and 11 handles the two value callbacks. All three are rebuilt together when the
                // callback instance changes.
                composer.startReplaceGroup(5004770)
                val onChange = callback as Function1<*, *>
                val clickChanged = composer.changed(onChange)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = ToggleClick(onChange, 7)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val firstChanged = composer.changed(onChange)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === Composer.Empty) {
                    onFirst = OptionCallback(onChange, 10)
                    composer.updateRememberedValue(onFirst)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val secondChanged = composer.changed(onChange)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === Composer.Empty) {
                    onSecond = OptionCallback(onChange, 11)
                    composer.updateRememberedValue(onSecond)
                }
                composer.endReplaceGroup()
                val theme = content as ScreenTheme
                val enabled = option.enabled
                OptionRows.row(
                    theme, option.option, enabled, onClick as () -> Unit, onFirst as Function1<*, *>,
                    onSecond as Function1<*, *>, rowModifier, composer, 1572864,
                )
                // A full-width separator follows the row inside the same column node.
                OptionRows.separator(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), composer, 6, 0)
                composer.endNode()
            }
            7 -> {
                val scope = p1 as ConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The image modifier is kept as a derived state that wraps ItemLambda with tag 10
                // over the painter, scope and density. The holder is rebuilt only when density or
                // painter change; the scope is captured but is not one of the keys.
                composer.startReplaceGroup(-1276832123)
                val density = content as ScreenDensity
                val densityChanged = composer.changed(density)
                val painter = state as ImagePainter
                val keysChanged = densityChanged or composer.changed(painter)
                var sizeState = composer.rememberedValue()
                if (keysChanged || sizeState === Composer.Empty) {
                    sizeState = ComposeFunctions.derivedState(ItemLambda(painter, scope, density, 10))
                    composer.updateRememberedValue(sizeState)
                }
                composer.endReplaceGroup()
                // The state's current value is read on every pass and used as the image's
                // modifier.
                val imageModifier = (sizeState as ReadableState).value as Modifier
                // callback supplies the nullable String argument, and the scale comes from
                // ContentScales.imageScale.
                ComposeResources.image(
                    painter, callback as String?, imageModifier, null, ContentScales.imageScale, 0.0f, null,
                    composer, 0, 104,
                )
            }
            8 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The pick action captures the input controller and the WritableState from the
                // callback slot. It is rebuilt when the controller instance changes.
                composer.startReplaceGroup(-1633490746)
                val input = content as InputController
                val inputChanged = composer.changedInstance(input)
                var onPick = composer.rememberedValue()
                if (inputChanged || onPick === Composer.Empty) {
                    onPick = DatePickAction(input, callback as WritableState, 0)
                    composer.updateRememberedValue(onPick)
                }
                val onPickDate = onPick as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-712306659)
                // This slot has no keys, so the date formatter is created once for this position
                // and reused on every later pass.
                composer.startReplaceGroup(1849434622)
                var formatter = composer.rememberedValue()
                if (formatter === Composer.Empty) {
                    formatter = DatePickerFormats.create()
                    composer.updateRememberedValue(formatter)
                }
                val dateFormatter = formatter as DatePickerFormatter
                composer.endReplaceGroup()
                // Formatting uses the first locale in the current configuration.
                val locale = composer.consume(LocalConfiguration).locales.get(0)
                // The formatted text is keyed on the date value. A present date has its millis
                // formatted with the remembered formatter and locale, with false passed as the
                // third argument. A null date stores null, which becomes an empty string for the
                // field.
                composer.startReplaceGroup(5004770)
                val date = state as DateValue?
                val dateChanged = composer.changed(date)
                var formatted = composer.rememberedValue()
                if (dateChanged || formatted === Composer.Empty) {
                    formatted = if (date != null) {
                        dateFormatter.formatDate(date.millis(), locale, false)
                    } else {
                        null
                    }
                    composer.updateRememberedValue(formatted)
                }
                val text = formatted as String?
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val fieldText = text ?: ""
                // The row scope's weighted call, with true, gives the field its modifier. The
                // spacer and the icon follow the field in the row.
                val fieldModifier = scope.weighted(Modifier, true)
                composer.startReplaceGroup(1849434622)
                var onValueChange = composer.rememberedValue()
                // onValueChange has no keys, so ValueLambda with tag 22 is created once and kept.
                if (onValueChange === Composer.Empty) {
                    onValueChange = ValueLambda(22)
                    composer.updateRememberedValue(onValueChange)
                }
                val onValueChangeAction = onValueChange as Function1<*, *>
                composer.endReplaceGroup()
                // The field and the icon modifier below both receive the same onPickDate instance.
                TextFields.field(
                    fieldText, onValueChangeAction, fieldModifier, false, true, null, null, EditSingletons.fieldIcon,
                    null, null, 1, 0, null, null, null, onPickDate, composer, 12610608, 6, 31584,
                )
                SpacerLayout.spacer(composer, androidx.compose.foundation.layout.d_2.p(Modifier, 4f))
                val icon = AppIcons.pickerIcon
                val description = ComposeResources.string(composer, 2131820652)
                // The icon modifier is built inside out. The plain Modifier is clipped to
                // AppShapes.rounded, given the pick action, then wrapped with the 8f and 24f
                // calls.
                val iconModifier = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.a_2.f(
                            ComposeResources.clip(Modifier, AppShapes.rounded), false, null, null, onPickDate, 15,
                        ),
                        8f,
                    ),
                    24f,
                )
                // A provided palette is used first. Otherwise the provider resolves one from a
                // variant: the ThemeVariant local if present; if not, STANDARD in previews,
                // LIGHTS_OUT when G2_2.B returns true, and STANDARD in all other cases.
                var palette = composer.consume(PaletteLocals.palette) as Palette?
                if (palette == null) {
                    val provider = composer.consume(PaletteLocals.paletteProvider) as PaletteProvider
                    var variant = composer.consume(ThemeLocals.variant) as ThemeVariant?
                    if (variant == null) {
                        composer.startReplaceGroup(1295570122)
                        // The preview flag is read inside its own group, before the variant is
                        // decided.
                        val inPreview = composer.consume(PreviewLocals.inPreview) as Boolean
                        composer.endReplaceGroup()
                        variant = if (inPreview) {
                            ThemeVariant.STANDARD
                        } else if (G2_2.B(composer, 1295571704, composer, false)) {
                            ThemeVariant.LIGHTS_OUT
                        } else {
                            ThemeVariant.STANDARD
                        }
                    }
                    palette = provider.resolve(variant, composer)
                }
                // Only the resolved palette's icon tint is used.
                IconViews.icon(icon, description, iconModifier, palette.iconTint, false, composer, 0, 16)
            }
            9 -> {
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val barStyle = BarVariant.regular
                val titleMode = TitleMode.standard
                val editState = callback as WritableState
                // The label depends on the form's isSaving flag, choosing between two resource
                // strings, each read under its own group key.
                val label = if ((editState.value as EditFormState).isSaving) {
                    ComposeGroups.groupedString(composer, 679893967, 2131820651, composer, false)
                } else {
                    ComposeGroups.groupedString(composer, 680009969, 2131820649, composer, false)
                }
                // The bar is enabled only when the form has changes and no save is running. For
                // example, hasChanges true with isSaving true gives false, and so does hasChanges
                // false.
                val enabled = (editState.value as EditFormState).hasChanges && !(editState.value as EditFormState).isSaving
                // ClickLambda with tag 9 binds the save function reference and the input
                // controller. It is rebuilt when either one changes.
                composer.startReplaceGroup(-1633490746)
                val onSave = content as KFunction<*>
                val saveChanged = composer.changed(onSave)
                val input = state as InputController
                val keysChanged = saveChanged or composer.changedInstance(input)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = ClickLambda(9, onSave, input)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                M1_2.d(null, label, barStyle, null, null, null, null, titleMode, enabled, onClick as () -> Unit, composer, 12583296, 121)
            }
            10 -> {
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val padding = 16f
                // The padded column stacks from the top and aligns to start. It holds a title, a
                // subtitle, one row per option, a divider, a button and a bottom inset, in that
                // order.
                val modifier = androidx.compose.foundation.layout.c_2.o(Modifier, padding, 0.0f, padding, padding, 2)
                val top = Arrangements.top
                val measurePolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeFunctions.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeFunctions.setNodeValue(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeFunctions.setNodeValue(composer, materialized, NodeSetters.setModifier)
                val title = ComposeResources.string(composer, 2131820911)
                val titleStyle = AppTheme.typography(composer).title
                // Title and subtitle both get full-width modifiers, but they use different
                // TextAlignment values and text styles.
                Texts.text(
                    title, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 0L, null, 0L, null, null, null,
                    0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044,
                )
                Gaps.textGap(composer, 0)
                val subtitle = ComposeResources.string(composer, 2131820910)
                val bodyStyle = AppTheme.typography(composer).body
                Texts.text(
                    subtitle, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 0L, null, 0L, null, null, null,
                    0L, null, TextAlignment(4), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130044,
                )
                Gaps.listGap(composer, 0)
                // One replace group wraps the whole loop, so the number of option rows can change
                // between passes.
                composer.startReplaceGroup(1114399046)
                // Options are matched by ordinal: 0, 1 and 2 each map to an icon and a label
                // resource. Any other ordinal throws NoWhenBranchMatchedException before its row
                // is drawn.
                for (option in (content as OptionsSheet).options as List<SheetOption>) {
                    val icon = when (option.ordinal) {
                        0 -> AppIcons.primaryOptionIcon
                        1 -> AppIcons.secondaryOptionIcon
                        2 -> AppIcons.tertiaryOptionIcon
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val labelRes = when (option.ordinal) {
                        0 -> 2131820769
                        1 -> 2131820771
                        2 -> 2131820770
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = ComposeResources.string(composer, labelRes)
                    // Each row's click is remembered inside the loop, keyed on the select callback
                    // and the option's ordinal. ClickLambda with tag 20 binds the option to that
                    // callback.
                    composer.startReplaceGroup(-1633490746)
                    val onSelect = callback as Function1<*, *>
                    val keysChanged = composer.changed(onSelect) or composer.changed(option.ordinal)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick === Composer.Empty) {
                        onClick = ClickLambda(20, onSelect, option)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SheetItems.optionRow(
                        icon, label, onClick as () -> Unit, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        OptionVariant.regular, false, composer, 27648, 32,
                    )
                    Gaps.itemGap(composer, 0)
                }
                composer.endReplaceGroup()
                // This is the same palette resolution as in the date row, used here only for the
                // divider color.
                val paletteLocal = PaletteLocals.palette
                var palette = composer.consume(paletteLocal) as Palette?
                if (palette == null) {
                    val provider = composer.consume(PaletteLocals.paletteProvider) as PaletteProvider
                    var variant = composer.consume(ThemeLocals.variant) as ThemeVariant?
                    if (variant == null) {
                        composer.startReplaceGroup(1295570122)
                        val inPreview = composer.consume(PreviewLocals.inPreview) as Boolean
                        composer.endReplaceGroup()
                        variant = if (inPreview) {
                            ThemeVariant.STANDARD
                        } else if (G2_2.B(composer, 1295571704, composer, false)) {
                            ThemeVariant.LIGHTS_OUT
                        } else {
                            ThemeVariant.STANDARD
                        }
                    }
                    palette = provider.resolve(variant, composer)
                }
                val dividerColor = palette.dividerColor
                Indicators.divider(
                    0.0f, 6, 2, dividerColor, composer,
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 32f, 0.0f, 2,
                    ),
                )
                Gaps.itemGap(composer, 0)
                // The button's click is the state slot cast to a no-argument function, and its
                // content comes from ItemSingletons.buttonContent.
                val appearance = ButtonAppearance()
                val buttonVariant = ButtonVariant.regular
                val buttonModifier = androidx.compose.foundation.layout.d_2.q(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 196f, 0.0f, 2,
                )
                val buttonContent = ItemSingletons.buttonContent
                M1_2.e(
                    state as () -> Unit, buttonModifier, buttonVariant, appearance, null, null, false, null, null,
                    buttonContent, composer, 805306800, 496,
                )
                Gaps.sectionGap(composer, 0)
                SheetItems.bottomInset(0, 0, 7, composer, null, false)
                // Closes the column node opened at the start of this branch, after the bottom
                // inset.
                composer.endNode()
            }
            // Kinds 11 to 15 forward to private helpers, with p3 converted to an Int mask.
            11 -> renderLazyItem(
                p1 as androidx.compose.foundation.lazy.a_2,
                p2 as Composer,
                (p3 as Number).toInt(),
            )
            12 -> renderAnimatedLazyItem(
                p1 as androidx.compose.foundation.lazy.a_2,
                p2 as Composer,
                (p3 as Number).toInt(),
            )
            13 -> renderDropdownMenu(
                p1 as ColumnContentScope,
                p2 as Composer,
                (p3 as Number).toInt(),
            )
            14 -> renderModalBottomSheet(
                p1 as ColumnContentScope,
                p2 as Composer,
                (p3 as Number).toInt(),
            )
            15 -> renderClickableItem(
                p1 as () -> Unit,
                p2 as Composer,
                (p3 as Number).toInt(),
            )
            else -> {
                // Any kind outside 0 to 15 lands here and draws a row of message actions with a
                // menu.
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Menu visibility is a remembered mutable state with no keys. It starts false and
                // lasts as long as this position stays in the composition.
                composer.startReplaceGroup(1849434622)
                var menuVisible = composer.rememberedValue()
                if (menuVisible === Composer.Empty) {
                    menuVisible = ComposeFunctions.mutableState(false)
                    composer.updateRememberedValue(menuVisible)
                }
                val visibleState = menuVisible as WritableState
                composer.endReplaceGroup()
                val modifier = androidx.compose.foundation.lazy.a_2.a(scope, Modifier)
                // ActionMenuToggle with tag 0 is the per-item action and receives the visibility
                // state. It is rebuilt when the handler instance changes.
                composer.startReplaceGroup(-1633490746)
                val actions = content as MessageActionHandler
                val actionsChanged = composer.changed(actions)
                var onItemAction = composer.rememberedValue()
                if (actionsChanged || onItemAction === Composer.Empty) {
                    onItemAction = ActionMenuToggle(actions, visibleState, 0)
                    composer.updateRememberedValue(onItemAction)
                }
                val onItemActionCallback = onItemAction as Function1<*, *>
                composer.endReplaceGroup()
                // Each row's item content is a nested renderer of kind 15. Its content holds this
                // lazy scope, its state the MessageAction from callback, and its callback the
                // handler, matching the casts in renderClickableItem.
                val itemContent = ComposableLambdas.remember(
                    1325259952,
                    ScreenRenderer(scope, callback as MessageAction, actions, 15),
                    composer,
                )
                // state supplies the list of rows, and 3072 is passed as the mask.
                ActionRows.row(modifier, state as List<*>, onItemActionCallback, itemContent, composer, 3072)
                // The menu is composed only while the visibility state is true. When it is false,
                // the groups below are not entered.
                if (visibleState.value as Boolean) {
                    composer.startReplaceGroup(5004770)
                    // The dismiss action has no keys and is built once around the visibility
                    // state.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = io.intercom.android.sdk.survey.ui.questiontype.dropdown.b_2(visibleState, 13)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val onDismissAction = onDismiss as () -> Unit
                    composer.endReplaceGroup()
                    // Selection uses ActionMenuToggle with tag 1, over the same handler and
                    // visibility state, and is rebuilt when the handler changes.
                    composer.startReplaceGroup(-1633490746)
                    val selectChanged = composer.changed(actions)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === Composer.Empty) {
                        onSelect = ActionMenuToggle(actions, visibleState, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    val onSelectAction = onSelect as Function1<*, *>
                    composer.endReplaceGroup()
                    ActionRows.menu(6, composer, onDismissAction, onSelectAction)
                }
            }
        }
    }

    /**
     * Fills in the scope bits, then skips when the mask reaches 0x12 under 0x13 and the composer
     * is skipping. Otherwise it draws the entry held by the ItemHolder in content, passing
     * callback and state as its two callbacks.
     */
    private fun renderLazyItem(scope: androidx.compose.foundation.lazy.a_2, composer: Composer, changed: Int) {
        val y: Int =
            if ((changed and 0x6) == 0) {
                changed or
                    (if (composer.changed(scope)) 0x4 else 0x2)
            } else {
                changed
            }
        if ((y and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            D1_2.K(
                (content as ItemHolder).entry,
                androidx.compose.foundation.lazy.a_2.a(scope, Modifier),
                callback as Function1<*, *>,
                state as Function2<*, *, *>,
                composer,
                0,
            )
        }
    }

    /**
     * Works like renderLazyItem, except that content is used directly as the ItemEntry and the
     * item modifier wraps an extra b_2.b call before the lazy scope applies it.
     */
    private fun renderAnimatedLazyItem(scope: androidx.compose.foundation.lazy.a_2, composer: Composer, changed: Int) {
        val y: Int =
            if ((changed and 0x6) == 0) {
                changed or
                    (if (composer.changed(scope)) 0x4 else 0x2)
            } else {
                changed
            }
        if ((y and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier =
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    androidx.compose.animation.b_2.b(
                        Modifier,
                        null,
                        3,
                    ),
                )
            D1_2.K(
                content as ItemEntry,
                modifier,
                callback as Function1<*, *>,
                state as Function2<*, *, *>,
                composer,
                0,
            )
        }
    }

    /**
     * The condition is the inverse of the skip test used elsewhere. For example, a mask of 16 with
     * a skipping composer goes straight to skipToGroupEnd.
     */
    private fun renderDropdownMenu(scope: ColumnContentScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) != 0x10 || !composer.skipping) {
            val label = ComposeResources.string(composer, 2131820847)
            val itemContent = MenuSingletons.itemContent
            // The click is keyed on four values: the Context instance, the label string, the
            // anchor instance and the dismiss callback. MenuItemAction with tag 2 binds all four.
            composer.startReplaceGroup(-1224400529)
            val context = content as Context
            val contextChanged = composer.changedInstance(context) or composer.changed(label)
            val anchor = state as MenuAnchor
            val anchorChanged = contextChanged or composer.changedInstance(anchor)
            val onDismiss = callback as () -> Unit
            val keysChanged = anchorChanged or composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            if (keysChanged || onClick === Composer.Empty) {
                onClick = MenuItemAction(context, label, anchor, onDismiss, 2)
                composer.updateRememberedValue(onClick)
            }
            val onItemClick = onClick as () -> Unit
            composer.endReplaceGroup()
            MenuItems.item(
                itemContent,
                onItemClick,
                null,
                MenuSingletons.itemIcon,
                null,
                false,
                null,
                null,
                null,
                composer,
                3078,
                500,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds the two lists for the visibility editor, preferring the unsaved draft in content over
     * the saved settings in state.
     */
    private fun renderModalBottomSheet(scope: ColumnContentScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) != 0x10 || !composer.skipping) {
            val draftState = content as WritableState
            val draft = draftState.value as VisibilityDraft?
            val empty = emptyList<Any?>()
            val savedState = state as WritableState
            // The hidden list is the draft's hidden list when a draft exists and that list is
            // non-null. Otherwise it is the saved settings' hidden list, or an empty list when
            // there are no settings. For example, a null draft with null settings yields the empty
            // list.
            val listToHide: List<*>? = draft?.hidden ?: run {
                val settings = savedState.value as VisibilitySettings?
                if (settings != null) settings.hidden else empty
            }
            // The draft state is read again for the shown list, with the same fallback order.
            val draftAgain = draftState.value as VisibilityDraft?
            val listToShow: List<*>? = draftAgain?.shown ?: run {
                val settings = savedState.value as VisibilitySettings?
                if (settings != null) settings.shown else empty
            }
            // The focus value comes from the WritableState in the callback slot.
            VisibilityEditor.editor(
                listToHide,
                listToShow,
                null,
                (callback as WritableState).value as EntryFocus,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Here p1 is a no-argument function rather than a scope, so changedInstance is used to fill in
     * the scope bits.
     */
    private fun renderClickableItem(scope: () -> Unit, composer: Composer, changed: Int) {
        val y: Int =
            if ((changed and 0x6) == 0) {
                changed or
                    (if (composer.changedInstance(scope)) 0x4 else 0x2)
            } else {
                changed
            }
        if ((y and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The click is rebuilt when the action or handler changes, or when the bits under 0x0E
            // equal 0x04, meaning the function argument was marked changed. For example, a
            // filled-in mask of 4 forces a new ItemLambda.
            composer.startReplaceGroup(-1746271574)
            val action = state as MessageAction
            val handler = callback as MessageActionHandler
            val onSwitchAction =
                composer.changed(action) or composer.changed(handler) or ((y and 0x0E) == 0x04)
            val rememberedValue = composer.rememberedValue()
            val value =
                if (onSwitchAction || rememberedValue === Composer.Empty) {
                    val newValue = ItemLambda(action, handler, scope)
                    composer.updateRememberedValue(newValue)
                    newValue
                } else {
                    rememberedValue
                }
            composer.endReplaceGroup()
            // content is the lazy scope stored by the fallback branch, and state is cast to
            // MessageAction again for the button.
            ActionButton.button(
                content as androidx.compose.foundation.lazy.a_2,
                state as MessageAction,
                value as () -> Unit,
                null,
                false,
                composer,
                0,
                12,
            )
        }
    }
}
