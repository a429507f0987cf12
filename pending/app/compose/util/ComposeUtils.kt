/*
 * Gathers Compose helpers in one companion: lifecycle-aware composables that remember a
 * LifecycleHolder and pass it to LifecycleEffect, a routine that fills an Android ViewStructure
 * for autofill from a node's semantics, an animated sliding-gradient box, and small numeric,
 * logging, network and theme-color helpers. populateAutofillStructure first reads the node's own
 * semantics, then a merged copy that also holds descendant semantics, and only then writes ids,
 * autofill type, state, text and class name. Later class name writes override earlier ones. The
 * abstract members make subclasses answer subtype, equality, structure and bound questions against
 * a RowState context.
 */
package app.compose.util

import accessibility.ChatEvent
import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.text.InputType
import android.util.Log
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import animation.RepeatMode
import app.animation.TransitionDefaults
import animation.animateFloat
import animation.rememberInfiniteTransition
import app.chat.ui2.withDefaultShadow
import app.ui.table.ComposableWrapper
import app.compose.model.MediaSupport
import app.dispatch5.NavHostScope
import app.dispatch5.NestedSerializerExt23
import app.dispatch5.RowState
import app.layout.measure.AttachmentEvent
import app.layout.measure.ChatEvent2
import app.theme.ThemeColorsHolder
import app.ui.theme.ThemeModeLocal
import appearance.resolveThemeMode
import autofill.ContentDataType
import autofill.ContentType
import autofill.PlatformContentDataType
import autofill.SemanticsConfiguration
import collection.ObjectVector
import delegates.TimelineKey
import graphics.BrushFactory
import graphics.ColorUtils
import graphics.GradientBrush
import helpers.CollectionsHelper
import layout.BoxMeasure
import lifecycle.LifecycleHolder
import lifecycle.LocalLifecycleOwner
import nodes.ChildList
import camera.viewfinder.StringFormatter
import semantics.Role
import semantics.SemanticsActions
import semantics.SemanticsProperties
import state.ToggleableState
import text.AnnotatedText

abstract class ComposeUtils {
    companion object {
        @JvmField
        var names: Array<String>? = null

        @JvmStatic
        @Composable
        fun ActivityScreen(
            activity: Activity,
            prewarm: Boolean?,
            immersiveMode: Boolean?,
            intent: LifecycleOwner,
            factory: (Any?) -> Any?
        ) {
            // The holder is rebuilt whenever the activity, either flag or the lifecycle owner
            // changes. factory is not a key, so a new factory alone keeps the old holder.
            val holder = remember(activity, prewarm, immersiveMode, intent) {
                LifecycleHolder(intent.lifecycle)
            }
            LifecycleEffect(intent, holder, factory)
        }

        @JvmStatic
        @Composable
        fun LifecycleOwnerContent(
            owner: LifecycleOwner = LocalLifecycleOwner.current,
            factory: (Any?) -> Any?
        ) {
            // Unit is a constant key, so only a change of owner replaces the holder.
            val holder = remember(Unit, owner) { LifecycleHolder(owner.lifecycle) }
            LifecycleEffect(owner, holder, factory)
        }

        @JvmStatic
        @Composable
        fun LifecycleEffect(
            owner: LifecycleOwner,
            holder: LifecycleHolder,
            factory: (Any?) -> Any?
        ) {
            // The effect object is recreated when factory, holder or owner changes. It is then
            // passed with owner and holder to DisposableEffect.
            val effect = remember(factory, holder, owner) {
                io.intercom.android.sdk.views.compose.l_2(owner, holder, factory, 3)
            }
            DisposableEffect(owner, holder, effect)
        }

        /**
         * Fills structure for one semantics node. The first pass collects the node's own values
         * into locals because several writes depend on combinations of them; for example, the
         * checked state depends on ToggleableState, Selected and Role. Those writes happen only
         * after both passes finish.
         */
        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            node: AttachmentEvent,
            autofillId: AutofillId,
            childAutofillId: String?,
            transparentDelegate: TimelineKey
        ) {
            // These locals hold the value of the key that assigns them. password holds
            // ToggleableState, gone holds Role, isTransient holds Selected, visible holds
            // EditableText and maxWidth holds TextMaxLength. autofillInspector marks IsEditable,
            // and nodeInfo marks the EditableTextFlag action.
            var contentDataType: ContentDataType? = null
            var contentType: ContentType? = null
            var password: ToggleableState? = null
            var gone: Role? = null
            var isTransient: Boolean? = null
            var visible: AnnotatedText? = null
            var maxWidth: Int? = null
            var nodeInfo = false
            var autofillInspector = false

            val semanticsWithMeasureInfo = node.semanticsConfiguration()
            val props = semanticsWithMeasureInfo?.props
            if (props != null) {
                val keys = props.keys
                val values = props.values
                val metadata = props.metadata
                // The loop runs only up to lastGroup, so the final metadata word is never read,
                // and metadata with fewer than two words scans no group at all.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Only groups with at least one occupied slot are visited.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Groups before lastGroup scan 8 slots and the last group scans 7.
                            // With lastGroup 2, group 0 gives (0 - 2).inv() = 1, which ushr 31
                            // turns into 0, so the count is 8. At group 2, (0).inv() = -1, which
                            // ushr 31 turns into 1, so the count is 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 0x80 marks an occupied slot. Its entry in keys
                                // and values is group * 8 + slot, so group 1 slot 3 reads entry
                                // 11.
                                if ((slots and 0xffL) < 0x80L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val value = values[index]
                                    when (key) {
                                        SemanticsProperties.ContentDescription -> {
                                            // Only the first description is used; an empty list
                                            // leaves the content description unset.
                                            val description = (value as List<String>).firstOrNull()
                                            if (description != null) {
                                                structure.setContentDescription(description)
                                            }
                                        }
                                        SemanticsProperties.ContentDataType -> contentDataType = value as ContentDataType
                                        SemanticsProperties.ContentType -> contentType = value as ContentType
                                        SemanticsProperties.EditableText -> visible = value as AnnotatedText
                                        SemanticsProperties.Focused -> structure.setFocused(value as Boolean)
                                        SemanticsProperties.TextMaxLength -> maxWidth = value as Int
                                        SemanticsProperties.IsEditable -> autofillInspector = true
                                        SemanticsProperties.Role -> gone = value as Role
                                        SemanticsProperties.Selected -> isTransient = value as Boolean
                                        SemanticsProperties.ToggleableState -> password = value as ToggleableState
                                        SemanticsActions.OnClick -> structure.setClickable(true)
                                        SemanticsActions.OnLongClick -> structure.setLongClickable(true)
                                        SemanticsActions.Focusable -> structure.setFocusable(true)
                                        SemanticsActions.EditableTextFlag -> nodeInfo = true
                                    }
                                }
                                // Shifting moves the next slot's byte into the low eight bits
                                // tested above.
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so this ends the scan
                            // right after that group.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }

            var semanticsWithMeasureInfo2 = node.semanticsConfiguration()
            if (semanticsWithMeasureInfo2 != null && semanticsWithMeasureInfo2.isMergingDescendants &&
                !semanticsWithMeasureInfo2.isClearingSemantics
            ) {
                // Merging goes into the result of copy(), not into the configuration that
                // semanticsConfiguration() returned.
                semanticsWithMeasureInfo2 = semanticsWithMeasureInfo2.copy()
                // Merge the semantics of descendants that do not merge on their own.
                val pending = ObjectVector((node.children() as ChildList).store.content)
                pending.addAll(node.children())
                // Depth-first walk that pops from the end. A child with no configuration, or one
                // that merges its own descendants, is neither merged nor descended into. A child
                // that clears semantics is merged, but its subtree is not queued.
                while (pending.isNotEmpty()) {
                    val child = pending.removeAt(pending.size - 1) as AttachmentEvent
                    val childSemantics = child.semanticsConfiguration()
                    if (childSemantics != null && !childSemantics.isMergingDescendants) {
                        semanticsWithMeasureInfo2.mergeChild(childSemantics)
                        if (!childSemantics.isClearingSemantics) {
                            pending.addAll(child.children())
                        }
                    }
                }
            }
            val props2 = semanticsWithMeasureInfo2?.props
            // This second pass reads the merged props, so Disabled or Text on a merged descendant
            // also applies here. keyboardManager ends as the last Text list found, or null when
            // there are no props or no Text key.
            val keyboardManager = if (props2 != null) {
                var visible2: List<AnnotatedText>? = null
                val keys = props2.keys
                val values = props2.values
                val metadata = props2.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Only groups with at least one occupied slot are visited.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 0x80L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val value = values[index]
                                    when (key) {
                                        SemanticsProperties.Disabled -> structure.setEnabled(false)
                                        SemanticsProperties.Text -> visible2 = value as List<AnnotatedText>
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                visible2
            } else {
                null
            }

            // A node without an owner gets id -1 instead of its semanticsId.
            val oisi = if (node.owner() != null) node.semanticsId else null
            val viewId = oisi ?: -1
            structure.setAutofillId(autofillId, viewId)
            structure.setId(viewId, childAutofillId, null, null)

            // The type starts at 1 and stays 1 when a content data type is present or the
            // EditableTextFlag action was seen. Otherwise it becomes 2 when a ToggleableState
            // exists; with neither, setAutofillType is not called. 1 and 2 are the platform text
            // and toggle autofill types.
            var autofillType: Int? = 1
            if (contentDataType != null) {
                // Fails on content data types of any other kind.
                contentDataType as PlatformContentDataType
            } else if (!nodeInfo) {
                autofillType = if (password != null) 2 else null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }

            // Hints are set only when the content type maps to a non-null hint array.
            if (contentType != null) {
                val autofillHints = MediaSupport.toAutofillHints(contentType)
                if (autofillHints != null) {
                    structure.setAutofillHints(autofillHints)
                }
            }

            // The delegate entry for this semanticsId receives a wrapper around structure. This
            // happens after ids, type and hints are set and before selected and checked state.
            transparentDelegate.entries.visit(node.semanticsId, ComposableWrapper(1, structure))
            if (isTransient != null) {
                structure.setSelected(isTransient)
            }

            // ToggleableState takes precedence over Selected, and only On reports checked, so Off
            // and Indeterminate both report unchecked. Selected makes the node checkable only when
            // no Role is set or Role.matches rejects value 4.
            if (password != null) {
                structure.setCheckable(true)
                structure.setChecked(password == ToggleableState.On)
            } else if (isTransient != null) {
                if (gone == null || !Role.matches(gone.value, 4)) {
                    structure.setCheckable(true)
                    structure.setChecked(isTransient)
                }
            }

            // str is the first hint for SemanticsConfiguration.password; the !! and first() throw
            // if that mapping gives null or an empty array. The node counts as a password field
            // when its own content type hints contain str.
            val str = MediaSupport.toAutofillHints(SemanticsConfiguration.password)!!.first()
            val autofillHints2 = if (contentType != null) MediaSupport.toAutofillHints(contentType) else null
            var isPassword: Boolean
            if (autofillHints2 != null) {
                isPassword = autofillHints2.contains(str)
            } else {
                isPassword = false
            }
            // Any IsEditable node or a password hint makes the data sensitive. This also selects
            // the password input type in the EditText branch below.
            val dataIsSensitive = autofillInspector || isPassword
            if (dataIsSensitive) {
                structure.setDataIsSensitive(true)
            }

            // 4 and 0 are View.INVISIBLE and View.VISIBLE. The cast throws if the outer node is
            // not a ChatEvent2.
            structure.setVisibility(if ((node.nodes.outer as ChatEvent2).isHidden()) 4 else 0)

            if (keyboardManager != null) {
                // Each text is followed by a newline, so texts a and b give a, newline, b,
                // newline, ending with a trailing newline.
                var str2 = ""
                for (index in 0 until keyboardManager.size) {
                    val semanticsElement = keyboardManager[index]
                    str2 = str2 + semanticsElement.text + '\n'
                }
                structure.setText(str2)
                structure.setClassName("android.widget.TextView")
            }

            // Class name writes run in order. For a leaf node, a role-derived name replaces
            // TextView, and an editable node's EditText replaces both.
            if (node.children().isEmpty()) {
                if (gone != null) {
                    val role = ChatEvent.classNameForRole(gone.value)
                    if (role != null) {
                        structure.setClassName(role)
                    }
                }
            }

            // This branch depends only on the EditableTextFlag action. Max length, the autofill
            // value from EditableText and the password input type are each applied only if their
            // source was found.
            if (nodeInfo) {
                structure.setClassName("android.widget.EditText")
                if (maxWidth != null) {
                    structure.setMaxTextLength(maxWidth)
                }
                if (visible != null) {
                    structure.setAutofillValue(AutofillValue.forText(visible.text))
                }
                if (dataIsSensitive) {
                    structure.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                }
            }
        }

        /**
         * Draws a box whose gradient slides back and forth. offset animates from 0 to
         * gradientWidth and back, each leg taking durationMillis, and the gradient spans offset to
         * offset + gradientWidth. With the default width of 300, when offset is 150 the gradient
         * runs from 150 to 450. The default colors are the theme highlight, the same color at 0.6
         * alpha, and the highlight again.
         */
        @JvmStatic
        @Composable
        fun AnimatedGradientBox(
            modifier: Modifier,
            colors: List<ColorUtils> = CollectionsHelper.toList(
                arrayOf(
                    ColorUtils(getThemeColor()),
                    ColorUtils(ColorUtils.withAlpha(0.6f, getThemeColor())),
                    ColorUtils(getThemeColor())
                )
            ),
            gradientWidth: Float = 300f,
            durationMillis: Int = 1200
        ) {
            val infiniteTransition = rememberInfiniteTransition()
            val offset = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = gradientWidth,
                animationSpec = TransitionDefaults.infiniteRepeatable(
                    TransitionDefaults.tween(durationMillis),
                    RepeatMode.Reverse
                )
            )
            val resolvedColors = colors
            val start = offset.value
            val end = offset.value + gradientWidth

            val brush = BrushFactory.gradient(
                GradientBrush.Companion,
                resolvedColors,
                start,
                end
            )

            BoxMeasure.Box(
                withDefaultShadow(
                    androidx.compose.foundation.a_2.a(modifier, brush),
                    16
                )
            )
        }

        @JvmStatic
        fun checkedAdd2(a: Int, b: Int): Int {
            // Adding as Long keeps the true sum, which is rejected if narrowing changes it. For
            // example, Int.MAX_VALUE + 1 is 2147483648, which narrows to -2147483648 and throws.
            val result = a.toLong() + b.toLong()
            val casted = result.toInt()
            if (result != casted.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return casted
        }

        @JvmStatic
        fun logVerbose(message: String?) {
            // Levels 2 and 5 are Log.VERBOSE and Log.WARN. When the tag is not loggable, a null
            // message is ignored; when it is loggable, message!! throws.
            if (Log.isLoggable("InstallReferrerClient", 2)) {
                Log.v("InstallReferrerClient", message!!)
            }
        }

        @JvmStatic
        fun logWarning(message: String?) {
            if (Log.isLoggable("InstallReferrerClient", 5)) {
                Log.w("InstallReferrerClient", message!!)
            }
        }

        @JvmStatic
        fun activeNetwork(cm: ConnectivityManager): Network? {
            // Null when the system has no default network.
            return cm.activeNetwork
        }

        @JvmStatic
        fun mapRange(start: Float, end: Float, oldMin: Float, oldMax: Float, value: Float): Float {
            // Equal oldMin and oldMax give ratio 0 instead of dividing by zero, so the result is
            // lerp at fraction 0.
            val ratio = if (oldMin == oldMax) 0f else (value - oldMin) / (oldMax - oldMin)
            // Out-of-range values are clamped. With oldMin 10 and oldMax 20, value 15 gives 0.5,
            // while value 25 gives 1.5, which is clamped to 1.
            val clamped = Math.min(1f, Math.max(0f, ratio))
            return lerp(start, end, clamped)
        }

        @JvmStatic
        @Composable
        fun getThemeColor(): Long {
            // Uses the provided color set if there is one. Otherwise it builds one from the
            // provider for the local theme mode, or for resolveThemeMode() when no local mode is
            // set.
            val colors = ThemeColorsHolder.colorsEntry.current
                ?: ThemeColorsHolder.colorsProvider.current.create(
                    ThemeModeLocal.current ?: resolveThemeMode()
                )
            return colors.highlightBackground
        }

        @JvmStatic
        fun lerp(start: Float, end: Float, fraction: Float): Float {
            return StringFormatter.blend(end, start, fraction, start)
        }
    }

    /**
     * Subclasses implement these type-relation queries; all but addBound and dispatchOnThread take
     * a RowState context.
     */
    abstract fun isSubtypeOf(typeSystemContext: RowState, subType: NestedSerializerExt23, superType: NestedSerializerExt23): Boolean

    abstract fun isEqualValue(typeSystemContext: RowState, type: Any, otherType: Any): Boolean

    abstract fun isSameStructure(typeSystemContext: RowState, type: NavHostScope, otherType: NavHostScope): Boolean

    abstract fun getLowerBound(typeSystemContext: RowState): NestedSerializerExt23

    abstract fun getUpperBound(typeSystemContext: RowState): NavHostScope

    abstract fun addBound(argument: NavHostScope, type: NavHostScope)

    abstract fun dispatchOnThread(argument: NavHostScope, type: Thread)
}
