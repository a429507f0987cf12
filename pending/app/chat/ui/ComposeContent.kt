/*
 * Dispatches one integer-selected composable body or label lookup over a single untyped payload,
 * so one function object can stand in for many small composition lambdas. invoke casts data to the
 * type its kind expects and passes it, with the composer and the changed bitmask, to one private
 * body. Most bodies share one pattern: skip when the inputs are reported unchanged, otherwise emit
 * child composables or a hand-built layout node, closing every started group or node. Kinds 4 to 6
 * instead return a string label and emit no UI.
 */
package app.chat.ui

import accessibility.DescriptionSetter
import actions.ActionHandler
import alignment.contentAlignment
import alignment.indicatorAlignment
import alignment.rowAlignment
import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import branches.unmatchedBranch
import buttons.iconButton
import callbacks.HandlerCallback
import chat.ChatRequest
import colors.localColors
import colors.localColorsFactory
import com.google.android.gms.internal.measurement.G2_2
import common.TextDividerRow
import common.materializeModifier
import compose.applyCompositeKeyHash
import composition.setNodeValue
import display.SectionContent
import display.labelText
import app.chat3.FollowUp
import app.chat3.FollowUpType
import functions.ActionCallback
import graphics.feedbackIconTint
import icons.IconResource
import icons.destinationDetailIcon
import icons.destinationIcon
import icons.feedbackIcon
import icons.regenerateIcon
import labels.LabelContainer
import lambdas.ContentLambda
import lambdas.rememberContentLambda
import layout.boxMeasurePolicy
import layout.rowMeasurePolicy
import layout.startArrangement
import material.LoadingIndicator
import material.MessageHost
import material.MessageHostState
import app.compose.screens.TextComponent
import material.horizontalInsetEnd
import material.horizontalInsetStart
import menu.FollowUpItem
import messages.ActionPanel
import messages.StringHolder
import models.ButtonModel
import nav.FeedbackActionEvent
import nav.NavDestination
import nav.NavEventArgs
import nav.RegenerateActionEvent
import app.ui.menu.Status2
import nav.dayFormatter
import node.nodeConstructor
import node.setCompositeKeyHash
import node.setCompositionLocals
import node.setMeasurePolicy
import node.setModifier
import preview.NavEventPreview
import rows.dividerRowContent
import schedule.ScheduleDay
import sections.SectionState
import slots.SlotContent
import sources.LabelSource
import spacing.HorizontalGap
import app.activity.StringResolver
import text.TextLambda
import texts.stringFor
import theme.ThemeVariant
import theme.localTextStyles
import theme.localTextStylesFactory
import theme.localThemeVariant
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * Composable content selected by [kind], operating on [data].
 * Some kinds return a label string instead of emitting UI.
 */
class ComposeContent(
    val kind: Int,
    val data: Any?
) : Function2<Composer, Int, Any?> {

    /**
     * Kinds 0 to 16 are matched explicitly, and every other value, including negatives, falls
     * through to the ChatRequest body. If data has the wrong type for its kind, the cast fails
     * with ClassCastException. Bodies that emit UI return Unit, while kinds 4, 5 and 6 return the
     * label text.
     */
    override fun invoke(p1: Composer, p2: Int): Any? {
        val composer = p1
        return when (kind) {
            0 -> FollowUpSectionEnd(data as FollowUp, composer, p2)
            1 -> FollowUpSection(data as NavEventArgs, composer, p2)
            2 -> AnnotatedString(data as StringHolder, composer, p2)
            3 -> TwoLine(data as Status2, composer, p2)
            4 -> ParametersMap(data as FollowUpItem, composer)
            5 -> ParametersMap(data as TextClassification, composer)
            6 -> ParametersMap(data as RemoteAction, composer)
            7 -> FollowUpSection(data as ScheduleDay, composer, p2)
            8 -> FollowUpSectionEnd(data as LabelSource, composer, p2)
            9 -> FollowUpSectionEnd(data as MessageHostState, composer, p2)
            10 -> FollowUpSectionCont(data as SectionState, composer, p2)
            11 -> TwoLine(data as MutableState<*>, composer, p2)
            12 -> StringAnnotation(data as SlotContent, composer, p2)
            13 -> PullRefreshHandle(composer, p2)
            14 -> DebugOverlay(data as ActionHandler, composer, p2)
            15 -> GlowEffect(data as Modifier, composer, p2)
            16 -> PrimaryDecorator(data as ButtonModel, composer, p2)
            else -> invokeReset(data as ChatRequest, composer, p2)
        }
    }

    private fun FollowUpSectionEnd(followUp: FollowUp, composer: Composer, changed: Int): Any? {
        // When the lowest two bits of changed equal 2 and the composer is skipping, the caller has
        // marked the inputs unchanged, so the whole group is skipped and the previous output is
        // kept. The same guard opens most bodies below.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Stays null unless a branch below supplies text, and a null label means no LabelContainer
        // is emitted.
        var label: String? = null
        val verticalAlignment = rowAlignment
        val modifier = c_2.l(12, 8, Modifier)
        // Row policy using the start arrangement and the shared row alignment; the node built
        // below lays out its children with it.
        val measurePolicy = rowMeasurePolicy(startArrangement, verticalAlignment, composer, 48)

        // Emit the row layout node.
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, modifier)
        val constructor = nodeConstructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        setNodeValue(composer, measurePolicy, setMeasurePolicy)
        setNodeValue(composer, localMap, setCompositionLocals)
        val keySetter = setCompositeKeyHash
        // The key hash is written only for a new node or when the remembered hash differs, so an
        // unchanged recomposition skips the write.
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            applyCompositeKeyHash(hashCode, composer, hashCode, keySetter)
        }
        setNodeValue(composer, materialized, setModifier)

        // The icon logic sits in its own replace group, so the icon part can change between
        // recompositions without shifting the label groups that follow.
        composer.startReplaceGroup(1273233385)
        val type = followUp.type
        // QUERY follow-ups get no leading icon and no gap. Every other type gets an icon sized to
        // the current text style's font size, followed by a HorizontalGap.
        if (type != FollowUpType.QUERY) {
            val iconModifier = d_2.l(Modifier, composer.consume(LocalTextStyle).fontSize.value)
            // Ordinals 1 and 2 each show a different icon resource. Any other non-QUERY ordinal
            // opens and closes an empty group, so every path leaves the same group nesting.
            when (type.ordinal) {
                1 -> {
                    composer.startReplaceGroup(1273240764)
                    NavEventPreview(IconResource(2131231822, false), null, iconModifier, 0L, false, composer, 48, 24)
                    composer.endReplaceGroup()
                }
                2 -> {
                    composer.startReplaceGroup(1273249972)
                    NavEventPreview(IconResource(2131230940, false), null, iconModifier, 0L, false, composer, 48, 24)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(1273257290)
                    composer.endReplaceGroup()
                }
            }
            HorizontalGap(composer, 0)
        }
        composer.endReplaceGroup()

        // Chooses the label. Ordinal 0 copies the suggestion's label only when a suggestion
        // exists, and otherwise leaves it null. Ordinals 1 and 2 resolve fixed string resources,
        // and any higher ordinal throws through unmatchedBranch.
        when (type.ordinal) {
            0 -> {
                composer.startReplaceGroup(816527287)
                composer.endReplaceGroup()
                val suggestion = followUp.suggestion
                if (suggestion != null) {
                    label = suggestion.label
                }
            }
            1 -> {
                composer.startReplaceGroup(1273267259)
                label = StringResolver.resolve(composer, 2131820827)
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(1273270429)
                label = StringResolver.resolve(composer, 2131820826)
                composer.endReplaceGroup()
            }
            else -> throw unmatchedBranch(1273260430, composer, false)
        }

        // The label composable is emitted inside the row node, after any icon and gap.
        composer.startReplaceGroup(1273273561)
        if (label != null) {
            LabelContainer(rememberContentLambda(12913973, TextLambda(label, 1), composer), composer, 6)
        }
        composer.endReplaceGroup()
        // Closes the node opened by startReusableNode. The skip guard returns before that node is
        // opened, so the two calls always stay paired.
        composer.endNode()
        return Unit
    }

    private fun FollowUpSection(args: NavEventArgs, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val state = args.state
        // Picks an icon and a description from the runtime type of args.state: regenerate,
        // destination or feedback. Any other type throws through unmatchedBranch before a group is
        // started.
        if (state is RegenerateActionEvent) {
            composer.startReplaceGroup(1259572829)
            NavEventPreview(regenerateIcon, StringResolver.resolve(composer, 2131821027), null, 0L, false, composer, 0, 28)
            composer.endReplaceGroup()
        } else if (state is NavDestination) {
            composer.startReplaceGroup(1259581324)
            // The destination icon switches to its detail variant whenever args.detail is
            // non-null.
            NavEventPreview(
                if (args.detail != null) destinationDetailIcon else destinationIcon,
                StringResolver.resolve(composer, 2131821024),
                null, 0L, false, composer, 0, 28
            )
            composer.endReplaceGroup()
        } else {
            if (state !is FeedbackActionEvent) {
                throw unmatchedBranch(1259570652, composer, false)
            }
            composer.startReplaceGroup(1259595097)
            val icon = feedbackIcon
            val description = StringResolver.resolve(composer, 2131821025)
            // Only the feedback case passes a tint colour; the other two pass 0L.
            NavEventPreview(icon, description, null, feedbackIconTint, false, composer, 3072, 20)
            composer.endReplaceGroup()
        }
        return Unit
    }

    private fun AnnotatedString(holder: StringHolder, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val text = holder.value
        // Text styles come from the composition local when one is provided. Otherwise a factory
        // builds them for a theme variant taken from its own local. If that local is absent too,
        // inspection mode forces STANDARD, while a live composition picks LIGHTS_OUT when the
        // boolean check returns true and STANDARD when it does not.
        var styles = composer.consume(localTextStyles)
        if (styles == null) {
            val factory = composer.consume(localTextStylesFactory)
            var variant = composer.consume(localThemeVariant)
            if (variant == null) {
                composer.startReplaceGroup(1295570122)
                val inspecting = composer.consume(LocalInspectionMode)
                composer.endReplaceGroup()
                variant = if (inspecting) {
                    ThemeVariant.STANDARD
                } else if (G2_2.B(composer, 1295571704, composer, false)) {
                    ThemeVariant.LIGHTS_OUT
                } else {
                    ThemeVariant.STANDARD
                }
            }
            styles = factory.create(variant, composer)
        }
        // Only the text and the body style from the resolved set are supplied; every other
        // argument is left empty or zero.
        TextComponent(
            text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, styles.bodyStyle,
            composer, 0, 0, 131070
        )
        return Unit
    }

    private fun TwoLine(status: Status2, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // status.value is the text of a divider row that uses the shared dividerRowContent.
        TextDividerRow(status.value, c_2.p(Modifier, IntrinsicSize.Min), null, null, dividerRowContent, composer, 24624, 12)
        return Unit
    }

    private fun TwoLine(state: MutableState<*>, composer: Composer, changed: Int): Any? {
        // shouldExecute decides from whether the low bits report a change and from bit 0 of
        // changed. When it declines, the whole group is skipped.
        val executes = (changed and 3) != 2
        val flags = changed and 1
        if (composer.shouldExecute(executes, flags)) {
            // The state value is treated as text: it is read as a CharSequence for the blank check
            // and as a String for display. A blank or whitespace-only value therefore emits
            // nothing. The two branches use different group keys, so switching between them
            // replaces the group's content.
            if (!(state.value as CharSequence).isBlank()) {
                composer.startReplaceGroup(-327061465)
                TextComponent(
                    state.value as String, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142
                )
            } else {
                composer.startReplaceGroup(-1548950640)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun StringAnnotation(slot: SlotContent, composer: Composer, changed: Int): Any? {
        val executes = (changed and 3) != 2
        val flags = changed and 1
        if (composer.shouldExecute(executes, flags)) {
            val description = stringFor(composer, 2131821602)
            val start = horizontalInsetStart
            val end = horizontalInsetEnd
            // The slot's own modifier gets the shared horizontal insets first in the chain, and
            // the semantics modifier is appended after it.
            val modifier = (slot.modifier as Modifier).padding(start = start, end = end)
            val base = Modifier
            // The DescriptionSetter is rebuilt only when description changes, or on first
            // composition while the slot still holds Composer.Empty. Otherwise the remembered
            // instance is reused from the slot table.
            val descriptionChanged = composer.changed(description)
            var setter = composer.rememberedValue()
            if (descriptionChanged || setter === Composer.Empty) {
                setter = DescriptionSetter(description, 9)
                composer.updateRememberedValue(setter)
            }
            @Suppress("UNCHECKED_CAST")
            val combined = modifier.then(base.semantics(false, setter as SemanticsPropertyReceiver.() -> Unit))
            // Box policy that aligns children with contentAlignment.
            val measurePolicy = boxMeasurePolicy(contentAlignment, true)

            // Emit the box layout node.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, combined)
            val constructor = nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            setNodeValue(composer, measurePolicy, setMeasurePolicy)
            setNodeValue(composer, localMap, setCompositionLocals)
            val keySetter = setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                applyCompositeKeyHash(hashCode, composer, hashCode, keySetter)
            }
            setNodeValue(composer, materialized, setModifier)
            (slot.content as ContentLambda).invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun PullRefreshHandle(composer: Composer, changed: Int): Any? {
        val executes = (changed and 3) != 2
        val flags = changed and 1
        if (composer.shouldExecute(executes, flags)) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
        return Unit
    }

    private fun FollowUpSectionEnd(source: LabelSource, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The label text is resolved from source during composition, and every other argument is
        // left empty.
        TextComponent(
            labelText(source, composer), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 262142
        )
        return Unit
    }

    private fun FollowUpSectionEnd(hostState: MessageHostState, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Hosts the messages of hostState, leaving every other argument at null or zero.
        MessageHost(hostState, null, null, 0, composer, 0)
        return Unit
    }

    private fun invokeReset(request: ChatRequest, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val description = request.description
        // A null description emits nothing, leaving this group empty.
        if (description != null) {
            TextComponent(
                description, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142
            )
        }
        return Unit
    }

    private fun FollowUpSectionCont(section: SectionState, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        SectionContent(section.content, d_2.d(Modifier, 1.0f), composer, 48)
        return Unit
    }

    private fun DebugOverlay(handler: ActionHandler, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val panel = ActionPanel
        // The callback that wraps handler is remembered in its own group. It is rebuilt only when
        // changedInstance reports a different handler instance, or on first composition while the
        // slot is still Composer.Empty. With the same handler, the panel keeps receiving the same
        // callback object.
        composer.startReplaceGroup(5004770)
        val handlerChanged = composer.changedInstance(handler)
        var callback = composer.rememberedValue()
        if (handlerChanged || callback === Composer.Empty) {
            callback = HandlerCallback(1, handler)
            composer.updateRememberedValue(callback)
        }
        val action = callback as ActionCallback
        composer.endReplaceGroup()
        // The panel receives only the action; its first two arguments are null.
        panel.Content(null, null, action, composer, 0, 3)
        return Unit
    }

    private fun GlowEffect(value: Modifier, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val modifier = d_2.c(value, 1.0f)
        // Colours resolve the same way as text styles in the text body. The local comes first,
        // then a factory with the local theme variant. The variant falls back to STANDARD in
        // inspection mode, and otherwise to LIGHTS_OUT or STANDARD depending on the same boolean
        // check.
        var colors = composer.consume(localColors)
        if (colors == null) {
            val factory = composer.consume(localColorsFactory)
            var variant = composer.consume(localThemeVariant)
            if (variant == null) {
                composer.startReplaceGroup(1295570122)
                val inspecting = composer.consume(LocalInspectionMode)
                composer.endReplaceGroup()
                variant = if (inspecting) {
                    ThemeVariant.STANDARD
                } else if (G2_2.B(composer, 1295571704, composer, false)) {
                    ThemeVariant.LIGHTS_OUT
                } else {
                    ThemeVariant.STANDARD
                }
            }
            colors = factory.create(variant, composer)
        }
        // The resolved background colour is painted with a rectangle shape. The loading indicator
        // emitted before endNode is placed inside this box by indicatorAlignment.
        val background = modifier.background(colors.background, RectangleShape)
        val measurePolicy = boxMeasurePolicy(indicatorAlignment, false)

        // Emit the box layout node.
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, background)
        val constructor = nodeConstructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        setNodeValue(composer, measurePolicy, setMeasurePolicy)
        setNodeValue(composer, localMap, setCompositionLocals)
        val keySetter = setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            applyCompositeKeyHash(hashCode, composer, hashCode, keySetter)
        }
        setNodeValue(composer, materialized, setModifier)
        LoadingIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
        composer.endNode()
        return Unit
    }

    private fun PrimaryDecorator(button: ButtonModel, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The whole button rendering is delegated to iconButton.
        iconButton(button, composer, 0)
        return Unit
    }

    /**
     * Returns a label string to the caller instead of emitting UI. The read is wrapped in a
     * replace group with its own key, and the other label overloads do the same.
     */
    private fun ParametersMap(item: FollowUpItem, composer: Composer): Any? {
        composer.startReplaceGroup(666084174)
        val label = item.label
        composer.endReplaceGroup()
        return label
    }

    private fun ParametersMap(classification: TextClassification, composer: Composer): Any? {
        composer.startReplaceGroup(950061013)
        // The classification label may be null here; it is converted with toString before being
        // returned.
        val label: CharSequence? = classification.label
        val text = label.toString()
        composer.endReplaceGroup()
        return text
    }

    private fun ParametersMap(remoteAction: RemoteAction, composer: Composer): Any? {
        composer.startReplaceGroup(-1376593684)
        // The RemoteAction title, a CharSequence, is flattened to a String.
        val title = remoteAction.title.toString()
        composer.endReplaceGroup()
        return title
    }

    private fun FollowUpSection(day: ScheduleDay, composer: Composer, changed: Int): Any? {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val formatter = dayFormatter
        // ScheduleDay ordinals map onto ISO weekdays by adding one, so ordinal 0 becomes MONDAY
        // and ordinal 6 becomes SUNDAY. An ordinal of 7 or more would make DayOfWeek.of throw
        // DateTimeException.
        val weekDay = DayOfWeek.of(day.ordinal + 1)
        // The standalone full name follows the device's default locale, so ordinal 0 shows
        // "Monday" under an English locale.
        val displayName = weekDay.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
        TextComponent(
            displayName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142
        )
        return Unit
    }
}
