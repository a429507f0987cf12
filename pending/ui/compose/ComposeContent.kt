/*
 * Renders one of several composable bodies, picked by kind, from the two payloads first and
 * second, and always returns Unit. Each body caches its derived values in the SlotComposer in the
 * same way. It reads rememberedValue, rebuilds the value when a key changed or the slot still
 * holds Slots.empty, and stores the new value with updateRememberedValue, all between a startGroup
 * and a matching end(false). The code-block body runs a pipeline: the code and language string
 * select a grammar, the parser output becomes a list of colour highlights, and those become the
 * spans of a StyledText drawn by Texts.styled. The message-card body emits a column node holding a
 * title, an icon row, a caption and a button.
 */
package ui.compose

import alignment.Alignments
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import button.ButtonStyles
import callbacks.ClickHandler
import checks.Require
import collect.CollectorSpec
import collect.ContentCollector
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.M1_2
import components.Texts
import design.DarkMode
import design.Dimens
import app.grok.settings.DispatchLambda
import graphics.ColorDefaults
import graphics.ColorUtils
import highlight.grammar.LanguageGrammars
import highlight.model.BoldHighlight
import highlight.model.CodeHighlight
import highlight.model.CodeLanguage
import highlight.model.ColorHighlight
import highlight.model.SyntaxThemes
import highlight.parser.CodeParser
import icon.IconImage
import icons.AppIcons
import keys.KeyHashes
import layout.Arrangements
import layout.ColumnPolicy
import layout.RowPolicy
import materialize.Modifiers
import message.OutgoingMessage
import message.TextSources
import node.NodeOps
import res.StringResources
import runtime.NodeUpdater
import runtime.SlotComposer
import runtime.Slots
import text.SpanAttributes
import text.SpanRange
import text.StyledText
import theme.AppTheme
import typography.TextWeight
import widgets.CardParts
import work.ScopeFactory
import work.WorkContexts

/**
 * Composable bodies selected by [kind]: a padded horizontal list (0), a highlighted code block (1),
 * collected content (2) and an outgoing message card (any other value).
 */
class ComposeContent(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {
    /**
     * The scope argument is never read. The casts on composer, changed, first and second throw
     * ClassCastException when the caller passes a payload that does not fit the chosen kind.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val ui = composer as Composer
                val spacing = 12f
                // The same 12f spacing is also passed to Arrangements.spaced below, so changing it
                // here changes both values.
                val modifier = c_2.o(Modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                val alignment = Alignments.rowVertical
                val arrangement = Arrangements.spaced(spacing)
                val composerImpl = ui as SlotComposer
                // This group holds only the remembered content lambda, and the end(false) call
                // below must close it before G1_2.c runs.
                composerImpl.startGroup(-1633490746)
                val items = first
                val onItem = second as Function2<*, *, *>
                // Using `or` rather than `||` means both changed checks run on every pass, even
                // when the first one already returned true.
                val keysChanged = composerImpl.changedInstance(items) or composerImpl.changed(onItem)
                var content = composerImpl.rememberedValue()
                // On the first composition the slot holds Slots.empty, so the lambda is built
                // once; later it is rebuilt only when items or onItem change.
                if (keysChanged || content === Slots.empty) {
                    content = DispatchLambda(21, items, onItem)
                    composerImpl.updateRememberedValue(content)
                }
                composerImpl.end(false)
                // The cached lambda is passed as the Function1 argument, together with the
                // modifier, arrangement and alignment built above.
                G1_2.c(modifier, null, null, false, arrangement, alignment, null, false, null, content as Function1<*, *>, composerImpl, 221190, 462)
            }
            1 -> {
                val ui = composer as Composer
                val flags = (changed as Number).toInt()
                // This body is skipped only when flags masked with 0x11 equal 16 and the composer
                // allows skipping. For example, flags 0x10 give 16 and may skip, while 0x11 give
                // 17 and always recompose.
                if ((flags and 0x11) == 16 && (ui as SlotComposer).canSkip()) {
                    (ui as SlotComposer).skipToGroupEnd()
                } else {
                    // The theme values are read outside the cached group, so they are fetched
                    // again on every pass that is not skipped.
                    val codeColor = AppTheme.codeColors(ui).foreground()
                    val themeMode = AppTheme.themeMode(ui)
                    val dark = DarkMode.isEnabled(ui)
                    val composerImpl = ui as SlotComposer
                    composerImpl.startGroup(-1746271574)
                    val code = first as String
                    val codeChanged = composerImpl.changed(code)
                    val language = second as String?
                    val keysChanged = codeChanged or composerImpl.changed(language)
                    // The theme mode ordinal is part of the key, so switching mode rebuilds the
                    // highlights even when the code and language are unchanged.
                    val invalid = composerImpl.changedInt(themeMode.ordinal) or keysChanged
                    var highlights = composerImpl.rememberedValue()
                    val empty = Slots.empty
                    if (invalid || highlights === empty) {
                        // A null language, or one that matches no CodeLanguage name, yields an
                        // empty list, so the code is shown without colours. The match ignores
                        // case, so a string that differs from a name only in letter case still
                        // selects that language.
                        highlights = if (language != null) {
                            val match = CodeLanguage.all.firstOrNull { it.name.equals(language, ignoreCase = true) }
                            if (match != null) {
                                // The `!!` throws NullPointerException if the theme map for the
                                // current mode has no "darcula" entry.
                                val theme = SyntaxThemes.forMode(dark)["darcula"]!!
                                // Keywords take the app's code colour instead of the theme's.
                                val keywordColor = ColorUtils.toArgb(codeColor) and 0xffffff
                                ScopeFactory.of(WorkContexts.standard)
                                // Each CodeLanguage ordinal from 0 to 17 has its own grammar; any
                                // other ordinal throws NoWhenBranchMatchedException.
                                val structure = when (match.ordinal) {
                                    0 -> CodeParser.parse(code, LanguageGrammars.forOrdinal0)
                                    1 -> CodeParser.parse(code, LanguageGrammars.forOrdinal1)
                                    2 -> CodeParser.parse(code, LanguageGrammars.forOrdinal2)
                                    3 -> CodeParser.parse(code, LanguageGrammars.forOrdinal3)
                                    4 -> CodeParser.parse(code, LanguageGrammars.forOrdinal4)
                                    5 -> CodeParser.parse(code, LanguageGrammars.forOrdinal5)
                                    6 -> CodeParser.parse(code, LanguageGrammars.forOrdinal6)
                                    7 -> CodeParser.parse(code, LanguageGrammars.forOrdinal7)
                                    8 -> CodeParser.parse(code, LanguageGrammars.forOrdinal8)
                                    9 -> CodeParser.parse(code, LanguageGrammars.forOrdinal9)
                                    10 -> CodeParser.parse(code, LanguageGrammars.forOrdinal10)
                                    11 -> CodeParser.parse(code, LanguageGrammars.forOrdinal11)
                                    12 -> CodeParser.parse(code, LanguageGrammars.forOrdinal12)
                                    13 -> CodeParser.parse(code, LanguageGrammars.forOrdinal13)
                                    14 -> CodeParser.parse(code, LanguageGrammars.forOrdinal14)
                                    15 -> CodeParser.parse(code, LanguageGrammars.forOrdinal15)
                                    16 -> CodeParser.parse(code, LanguageGrammars.forOrdinal16)
                                    17 -> CodeParser.parse(code, LanguageGrammars.forOrdinal17)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // Highlights are appended by category in a fixed order, marks
                                // first and multiline comments last, and that order carries
                                // through into the span list built later.
                                val coloredTokens = ArrayList<Any>()
                                for (token in structure.marks) {
                                    coloredTokens.add(ColorHighlight(theme.mark, token))
                                }
                                for (token in structure.punctuations) {
                                    coloredTokens.add(ColorHighlight(theme.punctuation, token))
                                }
                                for (token in structure.keywords) {
                                    coloredTokens.add(ColorHighlight(keywordColor, token))
                                }
                                for (token in structure.strings) {
                                    coloredTokens.add(ColorHighlight(theme.string, token))
                                }
                                for (token in structure.literals) {
                                    coloredTokens.add(ColorHighlight(theme.literal, token))
                                }
                                for (token in structure.annotations) {
                                    coloredTokens.add(ColorHighlight(theme.metadata, token))
                                }
                                for (token in structure.comments) {
                                    coloredTokens.add(ColorHighlight(theme.comment, token))
                                }
                                for (token in structure.multilineComments) {
                                    coloredTokens.add(ColorHighlight(theme.multilineComment, token))
                                }
                                coloredTokens
                            } else {
                                emptyList<Any>()
                            }
                        } else {
                            emptyList<Any>()
                        }
                        // An empty result is cached too, so an unknown language is not searched
                        // again until code, language or theme mode changes.
                        composerImpl.updateRememberedValue(highlights)
                    }
                    val tokens = highlights as List<*>
                    composerImpl.end(false)
                    // This second cached group turns the highlight list into styled text, keyed on
                    // the code and on the exact list instance produced above.
                    composerImpl.startGroup(-1633490746)
                    val textChanged = composerImpl.changed(code) or composerImpl.changed(tokens)
                    var styled = composerImpl.rememberedValue()
                    if (textChanged || styled === empty) {
                        val builder = StringBuilder(16)
                        ArrayList<Any?>()
                        val spans = ArrayList<SpanRange>()
                        ArrayList<Any?>()
                        // The builder holds exactly the code string, so highlight offsets into
                        // code are used as span offsets unchanged.
                        builder.append(code)
                        for (item in tokens) {
                            val highlight = item as CodeHighlight
                            val colored = highlight as? ColorHighlight
                            val color = if (colored != null) {
                                // The alpha is forced to full, so an rgb of 0x112233 becomes the
                                // colour 0xFF112233.
                                ColorUtils.colorOf((colored.rgb and 0xffffff) or 0xff000000.toInt())
                            } else {
                                // Highlights that carry no colour get ColorDefaults.none, so only
                                // the bold weight below can affect them.
                                ColorDefaults.none
                            }
                            val weight = if (highlight is BoldHighlight) TextWeight.bold else null
                            val attributes = SpanAttributes(color, 0L, weight, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65530)
                            // Start and end are copied straight from the highlight's location,
                            // with no clamping to the text length.
                            val start = highlight.location.start
                            val end = highlight.location.end
                            spans.add(SpanRange(attributes, start, end, null, 8))
                        }
                        val text = builder.toString()
                        val ranges = ArrayList<Any?>(spans.size)
                        val size = spans.size
                        for (i in 0 until size) {
                            // Each span is finished against the full built text length before it
                            // goes into the StyledText.
                            ranges.add(spans[i].finish(builder.length))
                        }
                        styled = StyledText(text, ranges)
                        composerImpl.updateRememberedValue(styled)
                    }
                    composerImpl.end(false)
                    Texts.styled(styled as StyledText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            null, composerImpl, 0, 0, 524286)
                }
            }
            2 -> {
                val ui = composer as Composer
                val flags = (changed as Number).toInt()
                // Here run is false only when the masked flags equal 16, and forced is the lowest
                // flag bit; shouldExecute combines the two.
                val run = (flags and 0x11) != 16
                val forced = flags and 1
                val composerImpl = ui as SlotComposer
                if (composerImpl.shouldExecute(forced, run)) {
                    var collector = composerImpl.rememberedValue()
                    // The collector is created once per call site and reused on every later
                    // composition.
                    if (collector === Slots.empty) {
                        collector = ContentCollector()
                        composerImpl.updateRememberedValue(collector)
                    }
                    val contentCollector = collector as ContentCollector
                    // The items are cleared before first refills them, so entries from an earlier
                    // pass never build up. Rendering then uses whatever this pass added.
                    contentCollector.items.clear()
                    (first as Function1<Any?, *>).invoke(contentCollector)
                    // The collector renders with the second payload as its spec, inside the same
                    // composer.
                    contentCollector.render(second as CollectorSpec, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val ui = composer as Composer
                val flags = (changed as Number).toInt()
                // This uses the same skip test as the code-block body: flags masked with 0x11
                // equal to 16, plus canSkip.
                if ((flags and 0x11) == 16 && (ui as SlotComposer).canSkip()) {
                    (ui as SlotComposer).skipToGroupEnd()
                } else {
                    val base = Modifier
                    val modifier = CardParts.decorate(d_2.d(base, 1.0f))
                    val arrangement = Arrangements.columnVertical
                    // The column's measure policy comes from the column arrangement and horizontal
                    // alignment, and it is set on the node below.
                    val columnPolicy = ColumnPolicy.of(arrangement, Alignments.columnHorizontal, ui, 0)
                    val composerImpl = ui as SlotComposer
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val materialized = Modifiers.materialize(ui, modifier)
                    val create = NodeOps.create
                    // Node emission follows a fixed order: start the reusable node, then create it
                    // when inserting or reuse it otherwise, then set the policy, locals, key hash
                    // and modifier. The matching end(true) comes at the end of this branch.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(create)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    NodeUpdater.set(ui, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(ui, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, so an unchanged node skips that update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(ui, materialized, setModifier)
                    val message = first as OutgoingMessage
                    val title = message.title
                    val titleModifier = d_2.d(base, 1.0f)
                    val titleStyle = AppTheme.typography(ui).titleStyle
                    // The title text uses the typography title style and the full-width modifier.
                    Texts.plain(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            titleStyle, ui, 48, 24960, 110588)
                    CardParts.gap(ui, 0)
                    val rowModifier = d_2.d(base, 1.0f)
                    val rowAlignment = Alignments.rowVertical
                    // The icon row spaces its children by Dimens.iconGap and aligns them with the
                    // row's vertical alignment.
                    val rowPolicy = RowPolicy.of(Arrangements.spaced(Dimens.iconGap), rowAlignment, ui, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocals = composerImpl.currentLocals()
                    val rowMaterialized = Modifiers.materialize(ui, rowModifier)
                    // The nested row node follows the same emit sequence as the column, and the
                    // end(true) after the label closes it before the caption is added.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(create)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(ui, rowPolicy, setPolicy)
                    NodeUpdater.set(ui, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        KeyHashes.apply(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(ui, rowMaterialized, setModifier)
                    val icon = AppIcons.message
                    val labelSource = message.label
                    // The resolved label is passed as the second argument to IconImage.show, along
                    // with an 18f size argument and the palette's icon tint.
                    IconImage.show(icon, TextSources.resolve(labelSource, ui), d_2.l(base, 18f),
                            AppTheme.palette(ui).iconTint, false, ui, 384, 16)
                    val label = TextSources.resolve(labelSource, ui)
                    // The check guards the constant weight used next; it would fail only if that
                    // weight were not greater than zero.
                    if (!(1.0f > 0.0)) {
                        Require.fail("invalid weight; must be greater than zero")
                    }
                    // The label gets weight 1.0f, capped at Float.MAX_VALUE, so it takes the row
                    // width that the icon leaves.
                    val element = LayoutWeightElement(true, 1.0f.coerceAtMost(Float.MAX_VALUE))
                    Texts.plain(label, element, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, ui, 0, 0, 262140)
                    composerImpl.end(true)
                    CardParts.gap(ui, 0)
                    val captionModifier = d_2.d(base, 1.0f)
                    val captionStyle = AppTheme.typography(ui).captionStyle
                    val captionColor = AppTheme.palette(ui).secondaryText
                    // The caption shows the message subtitle in the caption style and the
                    // palette's secondary text colour.
                    Texts.plain(message.subtitle, captionModifier, captionColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, captionStyle, ui, 48, 0, 131064)
                    CardParts.sectionBreak(ui, 0)
                    val buttonAlignment = Alignments.cardHorizontal
                    // The button text comes from a string resource, the button is aligned with
                    // Alignments.cardHorizontal, and it is wired to the second payload as its
                    // ClickHandler.
                    M1_2.d(HorizontalAlignElement(buttonAlignment), StringResources.get(ui, 2131821022), ButtonStyles.filled, null, null,
                            null, null, null, false, second as ClickHandler, ui, 384, 504)
                    // This closes the column node opened at the start of the message-card body.
                    composerImpl.end(true)
                }
            }
        }
        // Every kind, skipped or not, returns Unit.
        return Unit
    }
}
