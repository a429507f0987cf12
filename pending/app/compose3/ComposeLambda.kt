/*
 * Holds thirteen composable bodies behind one Function2 whose arguments are the Composer and the
 * changed-bits int; first and second carry each body's captured values. invoke unboxes the int and
 * forwards to the matching invokeN, with any unlisted selector going to invoke12. Each body first
 * runs a skip check, either shouldExecute on the low bits or the (changed and 3) == 2 plus
 * skipping() test, and jumps to the group end when the check says to skip. Bodies that emit a
 * layout node follow a fixed order: start a reusable node, create or reuse it, update the measure
 * policy, locals, key hash and modifier, emit the children, then end(true).
 */
package app.compose3

import ai.x.grok.main.GrokActivity
import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import apptheme.AppTheme
import com.google.android.gms.internal.measurement.i2_2
import common.CommonComposables
import components.ComposeHelpers
import components.TabState
import composable.ComposableLambdaImpl
import composable.ComposableLambdas
import contentlambdas.SubtitleLambda
import events.EventSink
import feed.FeedComposables
import font.FontWeight
import frame.FrameSpec
import icons.IconSource
import lambdas.SlotDisposeLambda
import launch.SemanticsLambda
import layouts.Arrangements
import layouts.Boxes
import layouts.Columns
import material.ContentScope
import material.SurfaceScope
import material.TextDefaults
import material.Typography
import modifiers.ComposedModifiers
import node.UiNodeCallbacks
import nodeutil.ContentLambda
import nodeutil.NodeKeys
import pager.IndicatorStyle
import pager.PageChangeLambda
import pager.PagerController
import rootui.ActivityLambda
import rootui.RootComposables
import runtime.ComposerConstants
import app.dispatch4.ComposerImpl
import runtime.MutableStateImpl
import runtime.RuntimeFunctions
import screens.ScreenComposables
import semantics.Semantics
import session.RootContent
import styled.StyledText
import text.TextStyle
import theme.FontWeights
import app.ui.theme.HorizonTypography
import wrappers.ThemedContentLambda

// Composable lambda bodies merged into one class; [selector] picks the body.
class ComposeLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * p2 is accepted as any Number and truncated with toInt, so a boxed Int or Long both work.
     */
    override fun invoke(composer: Any?, p2: Any?) {
        when (selector) {
            0 -> invoke0(composer as Composer?, (p2 as Number).toInt())
            1 -> invoke1(composer as Composer?, (p2 as Number).toInt())
            2 -> invoke2(composer as Composer?, (p2 as Number).toInt())
            3 -> invoke3(composer as Composer?, (p2 as Number).toInt())
            4 -> invoke4(composer as Composer?, (p2 as Number).toInt())
            5 -> invoke5(composer as Composer?, (p2 as Number).toInt())
            6 -> invoke6(composer as Composer?, (p2 as Number).toInt())
            7 -> invoke7(composer as Composer?, (p2 as Number).toInt())
            8 -> invoke8(composer as Composer?, (p2 as Number).toInt())
            9 -> invoke9(composer as Composer?, (p2 as Number).toInt())
            10 -> invoke10(composer as Composer?, (p2 as Number).toInt())
            11 -> invoke11(composer as Composer?, (p2 as Number).toInt())
            else -> invoke12(composer as Composer?, (p2 as Number).toInt())
        }
    }

    // Item content for a cached slot, re-resolving the index when the key moved.
    private fun invoke0(composer: Composer?, changed: Int) {
        // The low two bits decide whether skipping is allowed. For example, changed = 6 gives 6
        // and 3 = 2, so the body may skip. changed = 1 gives 1, so the body runs, with forceFlag
        // 1. shouldExecute makes the final decision.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            val cache = first as LambdaCache
            val provider = cache.itemsProvider.invoke() as ItemProvider
            val slot = second as Slot
            var index = slot.lastKnownIndex
            val itemCount = provider.itemCount()
            val key = slot.key
            // The cached index is trusted only while it is in range and still holds this key;
            // otherwise the key is looked up again. For example, lastKnownIndex 5 with 3 items
            // forces indexOf, and any index found is saved back to the slot.
            if (index >= itemCount || !provider.keyAt(index).equals(key)) {
                index = provider.indexOf(key)
                if (index != -1) slot.lastKnownIndex = index
            }
            // Both branches open a replace group, each with its own key, so the group structure
            // stays consistent when the key has vanished (index -1) and nothing is drawn.
            if (index != -1) {
                composerImpl.startReplaceGroup(-1664741271)
                LazyItemContent.skippableItem(provider, cache.owner, index, slot.key, composerImpl, 0)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-1664505826)
                composerImpl.end(false)
            }
            // The dispose lambda is rebuilt only when the slot differs from the last composition
            // or nothing is remembered yet; the effect is keyed on the item key, so a different
            // key disposes it and starts it again.
            val slotChanged = composerImpl.changed(slot)
            var effect = composerImpl.rememberedValue()
            if (slotChanged || effect === ComposerConstants.EMPTY) {
                effect = SlotDisposeLambda(2, slot)
                composerImpl.updateRememberedValue(effect)
            }
            RuntimeFunctions.disposableEffect(key, effect as Function1<*, *>?, composerImpl)
        } else composerImpl.skipToGroupEnd()
    }

    private fun invoke1(composer: Composer?, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        // The item scope from second is passed to the content with changed bits 0.
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            (first as ComposableLambdaImpl).invoke(second as ItemScope?, composerImpl, 0)
        } else composerImpl.skipToGroupEnd()
    }

    private fun invoke2(composer: Composer?, changed: Int) {
        // The body skips only when the bits allow it and the composer is actually skipping;
        // otherwise the frame is drawn with the FrameSpec and EventSink captured in first and
        // second.
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val handler = second as EventSink?
            CommonComposables.frame(0, first as FrameSpec?, composer, null, handler)
        }
    }

    private fun invoke3(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The typography's body style becomes the local text style around the wrapped content
            // from second, and the wrapper lambda is remembered under a fixed key.
            val horizon = (first as HorizonTypography).body
            RuntimeFunctions.compositionLocalProvider(
                TextDefaults.LOCAL_TEXT_STYLE.provides(horizon),
                ComposableLambdas.rememberComposableLambda(
                    -306062757,
                    ThemedContentLambda(second as ComposableLambdaImpl?, 1),
                    composer,
                ),
                composer, 56,
            )
        }
    }

    // Column with a styled title and an optional subtitle.
    private fun invoke4(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier.Companion
            val arrangement = Arrangements.TOP
            // The column is measured with top arrangement and start alignment; the key hash, local
            // map and materialized modifier are read from the composer before the node is started.
            val measurePolicy = Columns.columnMeasurePolicy(arrangement, Alignments.START, composer, 0)
            val composerImpl = composer as ComposerImpl
            val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ComposedModifiers.materialize(composer, modifierCompanion)
            val constructor = UiNodeCallbacks.CONSTRUCTOR
            composerImpl.startReusableNode()
            // While inserting, a new node is built with CONSTRUCTOR; on recomposition the node
            // already at this position is reused and only updated.
            if (composerImpl.inserting) composerImpl.createNode(constructor)
            else composerImpl.useNode()
            RuntimeFunctions.updateNode(composer, measurePolicy, UiNodeCallbacks.SET_MEASURE_POLICY)
            RuntimeFunctions.updateNode(composer, localMap, UiNodeCallbacks.SET_LOCAL_MAP)
            val setKeyHash = UiNodeCallbacks.SET_KEY_HASH
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged position performs no write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeFunctions.updateNode(composer, modifier, UiNodeCallbacks.SET_MODIFIER)
            // The title uses the theme's title style copied with an emphasized font weight, and
            // its content is the lambda in second.
            StyledText.styledContent(
                TextStyle.copyWith(
                    AppTheme.typography(composer).title, 0L, 0L, FontWeights.emphasized(FontWeight.Companion),
                    null, 0L, null, 0, 0L, null, null, 0, 16777211,
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L,
                ComposableLambdas.rememberComposableLambda(
                    -1007795589,
                    ContentLambda(1, second as Function2<*, *, *>?),
                    composer,
                ),
                composer, 0, 6, 1022,
            )
            // The subtitle replace group is opened even when first is null, so the group layout
            // matches whether or not a subtitle exists; end(false) closes this group and end(true)
            // closes the column node.
            composerImpl.startReplaceGroup(-1083425043)
            val subtitle = first as Function2<*, *, *>?
            if (subtitle != null) {
                StyledText.styledContent(
                    AppTheme.typography(composer).body,
                    AppTheme.colors(composer).secondaryText,
                    0L, null, null, null, 0L, null, null, 0L,
                    ComposableLambdas.rememberComposableLambda(-1021934890, SubtitleLambda(2, subtitle), composer),
                    composer, 0, 6, 1020,
                )
            }
            composerImpl.end(false)
            composerImpl.end(true)
        }
    }

    private fun invoke5(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The icon source and the string come from first and second, and the modifier is built
            // from Modifier with 18f.
            val modifier = androidx.compose.foundation.layout.d_2.l(Modifier.Companion, 18f)
            ComposeHelpers.icon(first as IconSource?, second as String?, modifier, 0L, false, composer, 384, 24)
        }
    }

    private fun invoke6(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f)
            // The PagerController and EventSink are passed to the screen content with a modifier
            // built from 1.0f.
            ScreenComposables.content(first as PagerController?, second as EventSink?, modifier, composer, 384)
        }
    }

    // Box holding the tab row and an overlay aligned to the pager.
    private fun invoke7(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier.Companion
            val measurePolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false)
            val composerImpl = composer as ComposerImpl
            val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ComposedModifiers.materialize(composer, modifierCompanion)
            val constructor = UiNodeCallbacks.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            RuntimeFunctions.updateNode(composer, measurePolicy, UiNodeCallbacks.SET_MEASURE_POLICY)
            RuntimeFunctions.updateNode(composer, localMap, UiNodeCallbacks.SET_LOCAL_MAP)
            val setKeyHash = UiNodeCallbacks.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeFunctions.updateNode(composer, modifier, UiNodeCallbacks.SET_MODIFIER)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The selected index and items are both read from the current TabState value on each
            // run of this body.
            val tabState = second as MutableStateImpl
            val selectedIndex = (tabState.getValue() as TabState).selectedIndex
            val items = (tabState.getValue() as TabState).items
            val style = IndicatorStyle.LEADING
            composerImpl.startReplaceGroup(5004770)
            val controller = first as PagerController?
            val controllerChanged = composerImpl.changed(controller)
            var onPageChange = composerImpl.rememberedValue()
            if (controllerChanged || onPageChange === ComposerConstants.EMPTY) {
                onPageChange = PageChangeLambda(controller, 1)
                composerImpl.updateRememberedValue(onPageChange)
            }
            val pageChange = onPageChange as Function2<*, *, *>?
            composerImpl.end(false)
            i2_2.f(selectedIndex, items, style, pageChange, null, IndicatorStyle.TRAILING, composer, 0, 16)
            // The overlay gets the same controller and is placed using the box scope's TOP_END
            // alignment.
            ScreenComposables.overlay(
                controller,
                androidx.compose.foundation.layout.c_2.i(
                    boxScope.a(modifierCompanion, Alignments.TOP_END), 0f, -8f, 1,
                ),
                composer, 0,
            )
            composerImpl.end(true)
        }
    }

    private fun invoke8(composer: Composer?, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // The Typography in first supplies bodyStyle as the text style around the content
            // lambda in second.
            TextDefaults.provideTextStyle((first as Typography).bodyStyle, second as Function2<*, *, *>?, composerImpl, 0)
        } else composerImpl.skipToGroupEnd()
    }

    // Box node whose content lambda receives the box scope.
    private fun invoke9(composer: Composer?, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            val modifierCompanion = Modifier.Companion
            val measurePolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false)
            val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ComposedModifiers.materialize(composerImpl, modifierCompanion)
            val constructor = UiNodeCallbacks.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            RuntimeFunctions.updateNode(composerImpl, measurePolicy, UiNodeCallbacks.SET_MEASURE_POLICY)
            RuntimeFunctions.updateNode(composerImpl, localMap, UiNodeCallbacks.SET_LOCAL_MAP)
            val setKeyHash = UiNodeCallbacks.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeFunctions.updateNode(composerImpl, modifier, UiNodeCallbacks.SET_MODIFIER)
            (first as ComposableLambdaImpl).invoke(second as SurfaceScope?, composerImpl, 6)
            composerImpl.end(true)
        } else composerImpl.skipToGroupEnd()
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke10(composer: Composer?, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            (first as Function3<Any?, Any?, Any?, Any?>).invoke(second as ContentScope?, composerImpl, 6)
        } else composerImpl.skipToGroupEnd()
    }

    private fun invoke11(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The root composable receives the RootContent, the type that ActionHandler's launch
            // branch builds, together with the Modifier from second.
            RootComposables.root(
                first as RootContent?, second as Modifier?, composer, 0,
            )
        }
    }

    private fun invoke12(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0f)
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(1849434622)
            // The semantics block is remembered with no key, so it is created on the first
            // composition only and reused afterward.
            var properties = composerImpl.rememberedValue()
            if (properties === ComposerConstants.EMPTY) {
                properties = SemanticsLambda(0)
                composerImpl.updateRememberedValue(properties)
            }
            val semanticsBlock = properties as Function1<*, *>?
            composerImpl.end(false)
            val semanticModifier = Semantics.semantics(modifier, false, semanticsBlock)
            val feedStyle = ScreenComposables.feedStyle(CommonComposables.defaultStyleSource(), null, 6)
            // The activity callback wraps the activity from second and is created anew on every
            // composition, unlike the remembered semantics block.
            val onActivity = ActivityLambda(9, second as GrokActivity?)
            // Prefetch handles come from first, which is of the type that StateChangeHandler's
            // selector 0 installs on a PrefetchState.
            FeedComposables.feed(first as PrefetchHandleProvider?, semanticModifier, feedStyle, onActivity, composerImpl, 0)
        }
    }
}
