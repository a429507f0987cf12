/*
 * Implements one three-argument function whose behaviour is picked by `tag`, with `payload`
 * holding the single value that variant needs. Each branch casts p1 to a receiver scope or
 * Modifier, p2 to the Composer and p3 to an Int of change flags. Tags 0, 1, 2 and 4 through 8 emit
 * UI and return Unit. Tag 3 and any other tag build and return a Modifier. Inside a branch, every
 * remembered value is read and written in a fixed order, so that order must stay the same across
 * recompositions or values would be read from the wrong slots.
 */
package app.ui.screen

import android.graphics.Typeface
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import alignments.AlignmentValues
import animation.SharedAnimationScope
import appbar.AppBarActions
import banner.BannerViews
import buttons.ButtonKind
import buttons.ButtonStyle
import chat.ChatClickHandler
import chat.ChatController
import chat.ChatUiState
import checks.Requirements
import com.google.android.gms.internal.measurement.M1_2
import compat.GroupedStrings
import compose.ComposeExtensions
import composables.SharedScreenContent
import easings.Easings
import editor.EditorController
import editor.EditorState
import handlers.ClickHandler
import iconres.AppIcons
import iconres.IconSource
import icons.IconViews
import labels.Labels
import layouts.Arrangements
import layouts.CallbackModifier
import layouts.LayoutNodes
import layouts.RowPolicies
import layouts.UnionInsets
import measure.MeasureBlocks
import messages.MessageHost
import model.SharedScreenState
import nodes.Modifiers
import notice.NoticeType
import snackbar.SnackbarController
import styles.TextStyles
import text.TypingText
import textfield.MinSizeState
import textfield.MinSizes
import textviews.StyledText
import theme.Theme

/**
 * Tags 0 through 8 have their own branches; any other tag, including a negative one, falls to the
 * callback-modifier branch, so its payload must be a one-argument function or the cast throws
 * ClassCastException.
 */
class ScreenContent(val tag: Int, val payload: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only tag 0 has its own constructor. The other tags use the primary constructor with a
     * payload of the type their branch casts to.
     */
    constructor(state: SharedScreenState) : this(0, state)

    /**
     * Every branch casts its arguments, so a wrong argument type or a payload of the wrong type
     * throws ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (tag) {
            0 -> {
                val scope = p1 as SharedAnimationScope
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When both bits of mask 6 are clear, nothing is known yet about the scope, so the
                // composer is asked and 4 (changed) or 2 (unchanged) is merged in.
                if ((flags and 6) == 0) {
                    val added = if (composer.changed(scope)) 4 else 2
                    flags = flags or added
                }
                // Skipping needs bit 1 and bit 4 set and bit 0 clear. For example, an incoming 16
                // with an unchanged scope becomes 18, and 18 and 19 is 18, so a skipping composer
                // jumps to the group end. An incoming 0 becomes 2, which fails the test and
                // recomposes.
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only the flag bits under mask 14, which describe the scope, are forwarded, and
                // the payload is passed as the state argument.
                SharedScreenContent.content.invoke(scope, payload as SharedScreenState, composer, flags and 14)
                return Unit
            }
            1 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The host state comes from the controller in the payload, and the host is padded
                // by a UnionInsets built from the system bar and keyboard insets.
                val hostState = (payload as SnackbarController).hostState()
                val systemBarInsets = LayoutNodes.systemBarInsets(composer)
                val keyboardInsets = LayoutNodes.keyboardInsets(composer)
                MessageHost.Host(
                    hostState,
                    LayoutNodes.insetsPadding(Modifier, UnionInsets(systemBarInsets, keyboardInsets)),
                    null,
                    composer,
                    0
                )
                return Unit
            }
            2 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The row fills the full width and paints a rectangular background derived from
                // the theme's secondary colour.
                val rowModifier = Modifier
                    .fillMaxWidth(1.0f)
                    .background(Color.b(0.1f, Theme.colors(composer).secondary), RectangleShape)
                val measurePolicy = RowPolicies.rowPolicy(Arrangements.horizontal, AlignmentValues.rowAlignment, composer, 48)
                // The key hash, composition locals and materialized modifier are captured before
                // startReusableNode, so they can be written into the row node as soon as it is
                // created or reused.
                val hash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = Modifiers.materialize(composer, rowModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // On first composition a new node is built from the factory; on later passes the
                // existing node is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when it differs from the
                // remembered one, which avoids a node write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash)
                    composer.apply(hash, setHash)
                }
                // Everything emitted from here until endNode becomes a child of this row, in
                // order: leading icon, title text, weighted spacer and action icon.
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                // The icon is padded 6dp outside the small-shape clip and 8dp inside it, around a
                // 20dp icon, so the icon takes 48dp of width.
                val leadingIcon = IconSource(2131231352, true)
                val leadingModifier = ComposeExtensions.clip(
                    Modifier.padding(horizontal = 6.dp),
                    Theme.shapes(composer).small
                )
                IconViews.AppIcon(leadingIcon, null, leadingModifier.padding(8.dp).size(20.dp), 0L, false, composer, 48, 24)
                StyledText.Text(
                    ComposeExtensions.stringResource(composer, 2131822072), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                // A spacer with weight 1 takes the width the other children leave, which pushes
                // the action icon to the row's end.
                LayoutNodes.Spacer(composer, LayoutWeightElement(true, 1.0f.coerceAtMost(Float.MAX_VALUE)))

                val actionIcon = AppIcons.trailing
                val description = ComposeExtensions.stringResource(composer, 2131821806)
                val actionModifier = ComposeExtensions.clip(
                    Modifier.padding(horizontal = 6.dp),
                    Theme.shapes(composer).small
                )
                // The click handler is remembered in its own replace group and rebuilt only when
                // the payload function differs from the last composition, so clickable gets the
                // same handler while the payload is unchanged.
                composer.startReplaceGroup(5004770)
                @Suppress("UNCHECKED_CAST")
                val onClick = payload as () -> Unit
                val changed = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                if (changed || clickHandler == Composer.Empty) {
                    clickHandler = ClickHandler(2, onClick)
                    composer.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val handler = clickHandler as () -> Unit
                composer.endReplaceGroup()
                // clickable is applied after the clip and before the inner padding and size, so
                // the touch area is 8 + 20 + 8 = 36dp and the outer 6dp padding lies outside it.
                IconViews.AppIcon(
                    actionIcon,
                    description,
                    actionModifier.clickable(onClick = handler).padding(8.dp).size(20.dp),
                    0L,
                    false,
                    composer,
                    0,
                    24
                )
                // This closes the node opened by startReusableNode; without it the composer's
                // group structure would not balance.
                composer.endNode()
                return Unit
            }
            3 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The result is a layout modifier that enforces a minimum size derived from the
                // text style, fed by four remembered slots read in a fixed order: resolved style,
                // typeface state, size state and measure block.
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(LocalDensity)
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val style = payload as TextStyle
                // The style is resolved against the layout direction again only when the style or
                // the direction's ordinal changes.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var rememberedStyle = composer.rememberedValue()
                if (styleChanged || rememberedStyle == Composer.Empty) {
                    rememberedStyle = Theme.resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as TextStyle
                // The typeface state is requested again when the resolver or the resolved style
                // changes. A missing weight, style or synthesis defaults to Normal, Normal and
                // All.
                val resolverChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (resolverChanged || rememberedTypeface == Composer.Empty) {
                    val fontFamily = resolvedStyle.spanStyle.fontFamily
                    val fontWeight = resolvedStyle.spanStyle.fontWeight ?: FontWeight.Normal
                    val fontStyle = resolvedStyle.spanStyle.fontStyle ?: FontStyle.Normal
                    val fontSynthesis = resolvedStyle.spanStyle.fontSynthesis ?: FontSynthesis.All
                    rememberedTypeface = fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.updateRememberedValue(rememberedTypeface)
                }
                val typeface = rememberedTypeface as State<*>
                // The size state is created once and seeded with the unresolved payload style.
                // Later passes update this same object in place and never replace it.
                var rememberedSize = composer.rememberedValue()
                if (rememberedSize == Composer.Empty) {
                    val initialTypeface = typeface.value
                    val created = MinSizeState()
                    rememberedSize = created
                    created.layoutDirection = layoutDirection
                    created.density = density
                    created.fontFamilyResolver = fontFamilyResolver
                    created.style = style
                    created.typeface = initialTypeface
                    created.minSize = MinSizes.compute(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(rememberedSize)
                }
                val minSizeState = rememberedSize as MinSizeState
                val currentTypeface = typeface.value
                // If any input differs from what the state last recorded, every field is refreshed
                // and the minimum size is recomputed from the resolved style. Because creation
                // stored the unresolved style, a resolved style that is not equal to it causes a
                // second computation on the first pass.
                if (layoutDirection != minSizeState.layoutDirection || density != minSizeState.density ||
                    fontFamilyResolver != minSizeState.fontFamilyResolver || resolvedStyle != minSizeState.style ||
                    currentTypeface != minSizeState.typeface
                ) {
                    minSizeState.layoutDirection = layoutDirection
                    minSizeState.density = density
                    minSizeState.fontFamilyResolver = fontFamilyResolver
                    minSizeState.style = resolvedStyle
                    minSizeState.typeface = currentTypeface
                    minSizeState.minSize = MinSizes.compute(resolvedStyle, density, fontFamilyResolver)
                }
                // The size state object is reused and its fields are mutated in place, so this
                // slot normally keeps the same measure block, which holds that object.
                val instanceChanged = composer.changedInstance(minSizeState)
                var measureBlock = composer.rememberedValue()
                if (instanceChanged || measureBlock == Composer.Empty) {
                    measureBlock = MeasureBlocks(1, minSizeState)
                    composer.updateRememberedValue(measureBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val result = Modifier.layout(measureBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                composer.endReplaceGroup()
                return result
            }
            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // With mask 17, skipping needs bit 4 set and bit 0 clear. Flags of 16 skip when
                // the composer is skipping; flags of 17 never do.
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                AppBarActions.Actions(payload as EditorController, composer, 0)
                return Unit
            }
            5 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The payload is a State holding an EditorState. Reading its value during
                // composition subscribes this scope to it, so the label switches between two
                // string resources when enabled changes.
                val text = if (((payload as State<*>).value as EditorState).enabled) {
                    GroupedStrings.string(composer, -1455337918, 2131820837, composer, false)
                } else {
                    GroupedStrings.string(composer, -1455250591, 2131820836, composer, false)
                }
                Labels.Label(text, null, TextStyles.caption(composer), null, null, composer, 0, 26)
                return Unit
            }
            6 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val text = ComposeExtensions.stringResource(composer, 2131820923)
                val buttonStyle = ButtonStyle()
                val kind = ButtonKind.standard
                composer.startReplaceGroup(5004770)
                val controller = payload as ChatController
                // changedInstance compares by identity, so a new controller object gives a new
                // click handler even if it equals the old one.
                val changed = composer.changedInstance(controller)
                var clickHandler = composer.rememberedValue()
                if (changed || clickHandler == Composer.Empty) {
                    clickHandler = ChatClickHandler(controller, 0)
                    composer.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickHandler as () -> Unit
                composer.endReplaceGroup()
                M1_2.d(Modifier, text, kind, buttonStyle, null, null, null, null, false, onClick, composer, 390, 496)
                return Unit
            }
            7 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // A null or unmatched notice type uses the fallback string. Error has no branch of
                // its own in the when, so it also gets the fallback text.
                val noticeType = payload as NoticeType?
                val text = ComposeExtensions.stringResource(
                    composer,
                    when (noticeType) {
                        NoticeType.Attachment -> 2131820918
                        NoticeType.RateLimit -> 2131820921
                        NoticeType.VoiceMode -> 2131820922
                        NoticeType.AnonSettings -> 2131820920
                        NoticeType.Logout -> 2131820919
                        else -> 2131820925
                    }
                )
                // The six listed types, Error included, render static gradient text. Null or any
                // other value gets the typing animation instead.
                if (noticeType in listOf(
                        NoticeType.Attachment, NoticeType.RateLimit, NoticeType.VoiceMode, NoticeType.AnonSettings,
                        NoticeType.Logout, NoticeType.Error
                    )
                ) {
                    composer.startReplaceGroup(-1839247661)
                    // In this branch the monospace family is passed as a separate argument while
                    // the style carries only the gradient brush.
                    val fontFamily = FontFamily(Typeface.MONOSPACE)
                    val baseStyle = Theme.typography(composer).label
                    val gradientColors = listOf(Theme.colors(composer).primary, Theme.colors(composer).secondary)
                    val style = baseStyle.copy(brush = Brush.b(gradientColors))
                    StyledText.Text(
                        text, Modifier.fillMaxWidth(1.0f), 0L, null, 0L, null, null, fontFamily, 0L, null, null, 0L,
                        0, false, 0, 0, null, style, composer, 48, 0, 130940
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1838543279)
                    // Typing duration grows with the text length.
                    val durationMillis = text.length * 50
                    // For example, a 20-character text types over 20 * 50 = 1000 ms after a 300 ms
                    // delay, and an empty text gets a duration of 0.
                    val animationSpec = TweenSpec<Int>(durationMillis, 300, Easings.standard)
                    val baseStyle = Theme.typography(composer).label
                    val fontFamily = FontFamily(Typeface.MONOSPACE)
                    val gradientColors = listOf(Theme.colors(composer).primary, Theme.colors(composer).secondary)
                    // Unlike the static branch, here the monospace family goes into the copied
                    // style together with the gradient brush.
                    TypingText.AnimatedText(
                        text,
                        null,
                        false,
                        animationSpec,
                        baseStyle.copy(brush = Brush.b(gradientColors), fontFamily = fontFamily),
                        false,
                        composer,
                        0,
                        38
                    )
                    composer.endReplaceGroup()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The same dirty-flag logic as tag 0: unknown scope bits are filled with 4 or 2
                // from composer.changed before the skip test.
                val dirty = if ((flags and 6) == 0) {
                    flags or (if (composer.changed(scope)) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val state = payload as ChatUiState
                // This is true both when there is no draft and when a draft exists but has null
                // content.
                val noDraftContent = state.draft?.content == null
                val notice = state.details.notice
                // The notice type may be null when the details hold no notice, and the banner
                // receives it as it is.
                BannerViews.NoticeBanner(notice?.type, noDraftContent, LazyItemScope.a(scope, Modifier), composer, 0)
                return Unit
            }
            else -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The CallbackModifier is remembered and rebuilt only when the payload function
                // compares unequal to the last one, so passing a new, unequal function instance on
                // each composition yields a new modifier each time.
                composer.startReplaceGroup(-1608161351)
                @Suppress("UNCHECKED_CAST")
                val callback = payload as (Any?) -> Any?
                val changed = composer.changed(callback)
                var modifier = composer.rememberedValue()
                if (changed || modifier == Composer.Empty) {
                    modifier = CallbackModifier(callback)
                    composer.updateRememberedValue(modifier)
                }
                val result = modifier as CallbackModifier
                composer.endReplaceGroup()
                // The remembered modifier is returned to the caller, not applied here.
                return result
            }
        }
    }
}
