/*
 * Composes one of many small text fragments from a single nullable string, choosing the fragment
 * by an index fixed at construction. Each call to invoke follows the same path. It checks the low
 * bits of the changed flags and either skips the group, or reads theme values from composition
 * locals and passes the text with them to a text, icon-label or chip widget. Several branches
 * share one fallback that builds typography or colors from a theme mode when the composition
 * supplies no ready-made value. Two branches emit their own layout node and must close it with
 * end(true) after their children.
 */
package app.compose

import app.compose.screens.TextComponent
import app.core.NodeHashUpdater
import app.intercom.compose.LabelColor
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.StackPolicies
import app.runtime.NodeUpdater
import app.runtime.RuntimeComposer
import app.intercom.state.ConverterFunction
import app.text.TextSpec
import app.text.font.Weight
import app.text.style.ParagraphModes
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsFactory
import app.theme.ThemeColorsHolder
import app.ui.align.AlignmentConstants
import app.ui.chips.LabelChip
import app.ui.compose.ComposeHelpers
import app.ui.icons.AppIcons
import app.ui.modifier.ModifierMaterializer
import app.ui.node.NodeCallbacks
import app.ui.platform.ForceDarkLocal
import app.ui.semantics.SemanticsModifiers
import app.ui.spacing.ListSpacing
import app.ui.text.StyledText
import app.ui.theme.HorizonTypography
import app.ui.theme.ThemeFactory
import app.ui.theme.ThemeMode
import app.ui.theme.ThemeModeLocal
import app.ui.theme.TypographyLocals
import app.ui.widgets.IconLabel
import app.util.ComposeParcelUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.i2_2

/**
 * Text content lambdas sharing one class; [index] selects the body composed for [text].
 */
class ComposableText(val text: String?, val index: Int) : Function2<Composer, Int, Unit> {

    /**
     * Runs as the composable body. i carries the changed flags, and only its lowest two bits are
     * read before the skip decision. The same instance can be invoked on every recomposition, with
     * text and index unchanged between calls.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Any index not listed, including negative ones or values above 22, falls to the else
        // branch, which renders text in the primary typography style. Several indices share a
        // body: 5 to 8 and 10 render identical plain text, and 12 matches the else branch.
        when (index) {
            0 -> {
                // Skip test shared by most branches. The group is skipped only when the low two
                // bits of i equal 2 and the composer reports it is skipping. For example, i = 6
                // gives 6 and 3 = 2, so it may skip, while i = 3 gives 3 and always composes.
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // The modifier comes from a layout helper that is given 16, 12 and the empty
                    // Modifier, and it is later passed to StyledText.
                    val modifier = androidx.compose.foundation.layout.c_2.l(16, 12, Modifier)
                    val runtime = composer as RuntimeComposer
                    // Typography resolution. A value provided through TypographyLocals.typography
                    // wins. Only when that local yields null is a typography built by the factory
                    // local for a theme mode, so the extra reads below happen only in that case.
                    val typography = runtime.consume(TypographyLocals.typography) as HorizonTypography? ?: run {
                        val factory = runtime.consume(TypographyLocals.factory) as ThemeFactory
                        // The theme mode local takes precedence. The forced-dark check runs only
                        // when no mode is provided.
                        val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                            // The ForceDarkLocal read is wrapped in its own group. This startGroup
                            // must stay paired with the end(false) two lines below, or the
                            // composer's group structure goes out of balance.
                            runtime.startGroup(1295570122)
                            val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                            runtime.end(false)
                            // A true forceDark value yields STANDARD. Otherwise the G2_2.B call
                            // decides: true gives LIGHTS_OUT and false gives STANDARD.
                            if (forceDark) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        // The factory receives the runtime as well as the mode, so building the
                        // typography happens inside the current composition.
                        factory.create(themeMode, runtime)
                    }
                    // Copies the primary style, changing only the weight to Weight.strong, the
                    // integer argument to 5 and the paragraph mode to standard. The trailing mask
                    // tells copyOf which of the preceding arguments to take.
                    val style = TextSpec.copyOf(
                        typography.primary, 0L, 0L, Weight.strong, null, 0L, null, 5, 0L, null, null,
                        ParagraphModes.standard, 14647291,
                    )
                    // StyledText, rather than TextComponent, is used only in this branch, and it
                    // receives the padded modifier built above.
                    StyledText.show(text, modifier, style, 0L, composer, 0)
                }
            }
            1 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // Branch 1 puts the content color into the copied label style itself. Branch
                    // 21 instead passes the same color as a separate argument to
                    // TextComponent.text.
                    val style = TextSpec.copyOf(
                        ComposeParcelUtils.typography(composer).labelStyle, ComposeParcelUtils.colors(composer).content,
                        0L, null, null, 0L, null, 0, 0L, null, null, 0, 16777214,
                    )
                    // Every optional argument is left at its zero or null value except the style.
                    // The final mask 131070 differs from the 262142 used when no style is passed.
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 131070,
                    )
                }
            }
            2 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // Branches 2 and 3 differ only in the icon, the boolean flag and the two
                    // trailing integer arguments. This one uses the highlighted icon with true.
                    IconLabel.show(AppIcons.highlighted, text, null, 0L, true, composer, 24576, 12)
                }
            }
            3 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // Same call as branch 2, but with the regular icon, false and different
                    // trailing integers.
                    IconLabel.show(AppIcons.regular, text, null, 0L, false, composer, 0, 28)
                }
            }
            4 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // text is copied to a local so the null and blank check below can smart-cast
                    // it.
                    val s = text
                    // A null, empty or all-whitespace string such as "   " emits nothing at all,
                    // so no typography is resolved and no text node is produced. This is the only
                    // branch that guards against blank input.
                    if (s != null && !s.isBlank()) {
                        val runtime = composer as RuntimeComposer
                        val typography = runtime.consume(TypographyLocals.typography) as HorizonTypography? ?: run {
                            val factory = runtime.consume(TypographyLocals.factory) as ThemeFactory
                            val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                                runtime.startGroup(1295570122)
                                val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                                runtime.end(false)
                                if (forceDark) {
                                    ThemeMode.STANDARD
                                } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                    ThemeMode.LIGHTS_OUT
                                } else {
                                    ThemeMode.STANDARD
                                }
                            }
                            factory.create(themeMode, runtime)
                        }
                        TextComponent.text(
                            text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            typography.primary, composer, 0, 0, 131070,
                        )
                    }
                }
            }
            // Four indices share one plain text call that passes neither a style nor a color.
            5, 6, 7, 8 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // Unlike branch 4, text is passed even when it is null or blank.
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142,
                    )
                }
            }
            9 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // The text and composer are handed to i2_2.h, which does all the rendering for
                    // this index.
                    i2_2.h(text, composer, 0)
                }
            }
            // The body is identical to branch 5 to 8 but listed separately, so the two can be
            // changed independently.
            10 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142,
                    )
                }
            }
            // Resolves typography the same way as branch 0 but renders with the secondary style,
            // as branch 22 does.
            11 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val runtime = composer as RuntimeComposer
                    val typography = runtime.consume(TypographyLocals.typography) as HorizonTypography? ?: run {
                        val factory = runtime.consume(TypographyLocals.factory) as ThemeFactory
                        val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                            runtime.startGroup(1295570122)
                            val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                            runtime.end(false)
                            if (forceDark) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        factory.create(themeMode, runtime)
                    }
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.secondary, composer, 0, 0, 131070,
                    )
                }
            }
            // Duplicates the else branch exactly: primary typography style with no color override.
            12 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val runtime = composer as RuntimeComposer
                    val typography = runtime.consume(TypographyLocals.typography) as HorizonTypography? ?: run {
                        val factory = runtime.consume(TypographyLocals.factory) as ThemeFactory
                        val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                            runtime.startGroup(1295570122)
                            val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                            runtime.end(false)
                            if (forceDark) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        factory.create(themeMode, runtime)
                    }
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.primary, composer, 0, 0, 131070,
                    )
                }
            }
            // Wraps the text in a box layout node it emits itself. Everything between startNode
            // and end(true) becomes that node's content.
            13 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    // The modifier is derived from the empty Modifier with 4 and then materialized
                    // before it is set on the node.
                    val modifier = androidx.compose.foundation.layout.c_2.k(Modifier, 4)
                    // The box measure policy is built from a fixed alignment, with false as the
                    // second argument.
                    val policy = BoxPolicies.create(AlignmentConstants.boxAlignment, false)
                    val runtime = composer as RuntimeComposer
                    // The compound hash is read before the node starts, so the value stored on the
                    // node is the hash of this position in the composition.
                    val hash = runtime.compoundHash.hashCode()
                    val localMap = runtime.localMap()
                    // Materialization needs the composer, so it happens while composing, before
                    // startNode.
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeCallbacks.factory
                    // Emits the layout node, then applies its policy, locals, key hash and modifier.
                    runtime.startNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the setters below update it in place.
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeCallbacks.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeCallbacks.setLocalMap)
                    val setHash = NodeCallbacks.setHash
                    // The hash is written only on first insertion or when the remembered value
                    // differs, so an unchanged position does not rewrite the node. For example, a
                    // remembered value equal to hash leaves the node alone.
                    if (runtime.inserting || runtime.rememberedValue() != hash) {
                        NodeHashUpdater.update(hash, runtime, hash, setHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeCallbacks.setModifier)
                    // The body style is copied with a medium weight, and the content color is
                    // passed separately to the text call.
                    val bodyStyle = ComposeParcelUtils.typography(composer).bodyStyle
                    val style = TextSpec.copyOf(
                        bodyStyle, 0L, 0L, Weight.medium, null, 0L, null, 0, 0L, null, null, 0, 16777211,
                    )
                    val color = ComposeParcelUtils.colors(composer).content
                    TextComponent.text(
                        text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 131066,
                    )
                    // Closes the node opened by startNode. The text call above must stay inside
                    // this pair to be emitted as the box's child.
                    runtime.end(true)
                }
            }
            // Branches 14 to 16 ask the composer whether to run instead of testing skipping()
            // directly. They pass the "changed" result and the lowest bit of i.
            14 -> {
                // True unless the low two bits equal 2. For example, i = 2 gives false and i = 3
                // gives true.
                val changed = (i and 3) != 2
                val parameters = i and 1
                val runtime = composer as RuntimeComposer
                if (runtime.shouldExecute(parameters, changed)) {
                    val base = Modifier
                    // Remember pattern. On first composition the slot holds Composer.Empty, so a
                    // ConverterFunction is created once and stored. Later recompositions reuse
                    // that same instance, so withSemantics receives the same block each time.
                    var block = runtime.rememberedValue()
                    if (block === Composer.Empty) {
                        block = ConverterFunction(22)
                        runtime.updateRememberedValue(block)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = SemanticsModifiers.withSemantics(base, block as Function1<Any?, Unit>)
                    TextComponent.text(
                        text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        runtime, 0, 0, 262140,
                    )
                } else {
                    // Called only when shouldExecute returns false, which leaves the previous
                    // content in place.
                    runtime.skipGroup()
                }
            }
            // Plain text with no style or color, gated by shouldExecute like branch 14 but without
            // a semantics modifier.
            15, 16 -> {
                val changed = (i and 3) != 2
                val parameters = i and 1
                val runtime = composer as RuntimeComposer
                if (runtime.shouldExecute(parameters, changed)) {
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        runtime, 0, 0, 262142,
                    )
                } else {
                    runtime.skipGroup()
                }
            }
            // Colors are resolved with the same precedence as typography: the provided colors
            // local first, then the factory with the theme mode, then the forced-dark check.
            17 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val runtime = composer as RuntimeComposer
                    val colors = runtime.consume(ThemeColorsHolder.colors) as HorizonThemeColors? ?: run {
                        val factory = runtime.consume(ThemeColorsHolder.factory) as ThemeColorsFactory
                        val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                            runtime.startGroup(1295570122)
                            val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                            runtime.end(false)
                            if (forceDark) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        factory.create(themeMode, runtime)
                    }
                    // Only the color argument is set, to the highlight color. The mask 262138
                    // differs from the plain call to match that one extra argument.
                    TextComponent.text(
                        text, null, colors.highlight, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262138,
                    )
                }
            }
            // Same as branch 17 except that the text uses the muted color.
            18, 19 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val runtime = composer as RuntimeComposer
                    val colors = runtime.consume(ThemeColorsHolder.colors) as HorizonThemeColors? ?: run {
                        val factory = runtime.consume(ThemeColorsHolder.factory) as ThemeColorsFactory
                        val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                            runtime.startGroup(1295570122)
                            val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                            runtime.end(false)
                            if (forceDark) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        factory.create(themeMode, runtime)
                    }
                    TextComponent.text(
                        text, null, colors.muted, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262138,
                    )
                }
            }
            // Emits a column node holding the text, a spacer and a label chip, in that order,
            // using the same node setup as branch 13.
            20 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val base = Modifier
                    val arrangement = Arrangements.start
                    // The column policy takes the start arrangement, a fixed horizontal alignment
                    // and the composer.
                    val policy = StackPolicies.create(arrangement, AlignmentConstants.columnAlignment, composer, 0)
                    val runtime = composer as RuntimeComposer
                    val hash = runtime.compoundHash.hashCode()
                    val localMap = runtime.localMap()
                    val modifier = ModifierMaterializer.materialize(composer, base)
                    val factory = NodeCallbacks.factory
                    // Emits the layout node, then applies its policy, locals, key hash and modifier.
                    runtime.startNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeCallbacks.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeCallbacks.setLocalMap)
                    val setHash = NodeCallbacks.setHash
                    if (runtime.inserting || runtime.rememberedValue() != hash) {
                        NodeHashUpdater.update(hash, runtime, hash, setHash)
                    }
                    NodeUpdater.set(composer, modifier, NodeCallbacks.setModifier)
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142,
                    )
                    // The spacer sits between the text and the chip inside the column node.
                    ListSpacing.spacer(composer, 0)
                    // The chip label is a string looked up through the composer by a fixed
                    // resource number. It is not the text field.
                    val s = ComposeHelpers.string(composer, 2131821678)
                    // The two palette reads are grouped so the LabelColor is built inside its own
                    // group. This group must close with end(false) before the chip is shown.
                    runtime.startGroup(586194860)
                    val labelColor = LabelColor(
                        ComposeParcelUtils.palette(runtime).primary(),
                        ComposeParcelUtils.palette(runtime).secondary(),
                    )
                    runtime.end(false)
                    // The chip uses the small size from the composer's sizes together with the
                    // label colors built above.
                    LabelChip.show(s, null, labelColor, ComposeParcelUtils.sizes(composer).small, null, composer, 0, 18)
                    // Closes the column node opened by startNode. All three children must be
                    // emitted before this call.
                    runtime.end(true)
                }
            }
            // Label style and content color are passed as separate arguments, which is why the
            // mask is 131066 rather than 131070.
            21 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val style = ComposeParcelUtils.typography(composer).labelStyle
                    val color = ComposeParcelUtils.colors(composer).content
                    TextComponent.text(
                        text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 131066,
                    )
                }
            }
            // Same resolution and output as branch 11: secondary typography style with no color
            // override.
            22 -> {
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val runtime = composer as RuntimeComposer
                    val typography = runtime.consume(TypographyLocals.typography) as HorizonTypography? ?: run {
                        val factory = runtime.consume(TypographyLocals.factory) as ThemeFactory
                        val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                            runtime.startGroup(1295570122)
                            val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                            runtime.end(false)
                            if (forceDark) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        factory.create(themeMode, runtime)
                    }
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.secondary, composer, 0, 0, 131070,
                    )
                }
            }
            else -> {
                // Fallback for every unlisted index. It resolves typography through the shared
                // chain and renders text in the primary style.
                if ((i and 3) == 2 && (composer as RuntimeComposer).skipping()) {
                    composer.skipGroup()
                } else {
                    val runtime = composer as RuntimeComposer
                    val typography = runtime.consume(TypographyLocals.typography) as HorizonTypography? ?: run {
                        val factory = runtime.consume(TypographyLocals.factory) as ThemeFactory
                        val themeMode = runtime.consume(ThemeModeLocal.local) as ThemeMode? ?: run {
                            runtime.startGroup(1295570122)
                            val forceDark = runtime.consume(ForceDarkLocal.local) as Boolean
                            runtime.end(false)
                            if (forceDark) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(runtime, 1295571704, runtime, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        factory.create(themeMode, runtime)
                    }
                    // Produces the same output as branch 12, so an out-of-range index renders
                    // exactly like index 12.
                    TextComponent.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.primary, composer, 0, 0, 131070,
                    )
                }
            }
        }
    }
}
