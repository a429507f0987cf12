/*
 * Runs one of four composable bodies chosen by kind, reading receiver, payload and callback as
 * that body's arguments. Kinds 0, 1 and the fallback pass their arguments to a panel, screen or
 * content composable after a skip check, while kind 2 emits a layout node itself. In kind 2 the
 * composer's remembered slots are read in a fixed order, so the three remember steps and the node
 * updates must keep that order across recompositions. Any kind above 2 runs the fallback body.
 */
package app.compose2

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.PanelActions
import app.composable.ComposableLambda
import app.dispatch4.Composables
import app.chat.search.ComposeNodeUpdater
import app.config.ContentConfig
import app.contents.NestedSerializerExt8
import app.functions.Callback2
import app.host.ScreenHost
import app.input.InputState
import app.lambdas.ContentLambda
import app.layout.CallbackWrapper
import app.layout.CombinedContent
import app.layout.MaterializableLauncher
import app.layout.MultiContentPolicy
import app.material.CallbackHolder
import app.material.SpatialHolder
import app.material.SpecHolder
import app.modifiers.ComposeNodeCompanionHelper
import app.layout.measure.ComposeNodeFields
import app.options.InputOptions
import app.panel.PanelRenderer
import app.panel.PanelState
import app.dispatch4.ComposeUtil
import app.dispatch4.ComposerEmptyValue
import app.dispatch4.ComposerImpl
import app.screens.ScreenComposables
import app.tokens.AnimationSpeed

// Composable lambdas sharing one class; kind selects which body runs.
class ComposeContentFunction2(
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {

    override operator fun invoke(composerValue: Any?, changedValue: Any?) {
        val composer = composerValue as Composer
        when (kind) {
            0 -> {
                // Skips only when the low two bits of the change flags equal 2 and the composer is
                // skipping; for example flags 6 give 6 and 3 = 2 and may skip, while flags 3 give
                // 3 and always run the body.
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (receiver as PanelRenderer).Content(payload as PanelState, callback as PanelActions, composer, 0)
                return
            }
            1 -> {
                // Same skip check as kind 0; the arguments are cast without checks, so a wrong
                // type for this kind throws ClassCastException.
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                ScreenComposables.Screen(receiver as InputState, payload as InputOptions, callback as Callback2, composer, 0)
                return
            }
            2 -> {
                // Lays out the given contents together with the animated content in one node
                val changed = (changedValue as Number).toInt()
                val impl = composer as ComposerImpl
                // The first argument is the lowest change bit and the second is true unless the
                // low two bits equal 2; with flags 2 the call gets 0 and false, and a false result
                // skips the whole group.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val spec = SpecHolder.spec(AnimationSpeed.DefaultSpatial, impl)
                    // rememberedValue yields the Empty sentinel on first composition, so the
                    // holder is created once and stored, and later passes read the same instance
                    // back from this slot.
                    var spatialSpec = impl.rememberedValue()
                    val empty = ComposerEmptyValue.Empty
                    if (spatialSpec === empty) {
                        spatialSpec = SpatialHolder(spec)
                        impl.updateRememberedValue(spatialSpec)
                    }
                    val holder = spatialSpec as SpatialHolder
                    val modifier = d_2.d(Modifier.Companion, 1.0f)
                    val content = Composables.rememberLambda(
                        -1333331860,
                        ContentLambda(10, callback as Function3<*, *, *, *>, holder),
                        impl
                    )
                    // The receiver, the payload and the remembered content lambda are listed in
                    // that order to build what CombinedContent composes below.
                    val map = NestedSerializerExt8.listOfFunctions(
                        arrayOf<Function2<*, *, *>>(receiver as ComposableLambda, payload as Function2<*, *, *>, content)
                    )
                    // Second remembered slot: the policy wraps the spatial holder and, like it, is
                    // built only when the slot is empty.
                    var policyValue = impl.rememberedValue()
                    if (policyValue === empty) {
                        policyValue = CallbackHolder(holder)
                        impl.updateRememberedValue(policyValue)
                    }
                    val policy = policyValue as MultiContentPolicy
                    val composable2 = ComposableLambda(1271844412, CombinedContent(0, map), true)
                    // Third slot, filled once with a wrapper around the policy and then cast to
                    // the launcher type passed as the measure policy.
                    var issueEffectLauncher = impl.rememberedValue()
                    if (issueEffectLauncher === empty) {
                        issueEffectLauncher = CallbackWrapper(policy)
                        impl.updateRememberedValue(issueEffectLauncher)
                    }
                    val j0 = issueEffectLauncher as MaterializableLauncher
                    val hashCode = impl.compoundKeyHash.hashCode()
                    val y = impl.currentCompositionLocalMap()
                    val modifier1 = ComposeNodeCompanionHelper.materializeModifier(impl, modifier)
                    val b1 = ComposeNodeFields.Constructor
                    // Opens a reusable node group; a new node is created only while inserting,
                    // otherwise the existing one is reused, and end(true) closes the group after
                    // the children run.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(b1)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtil.updateNode(impl, j0, ComposeNodeFields.SetMeasurePolicy)
                    ComposeUtil.updateNode(impl, y, ComposeNodeFields.SetResolvedCompositionLocals)
                    val updateHash = ComposeNodeFields.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insert or when it differs from
                    // the remembered value, so an unchanged hash is not rewritten on every
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        ComposeNodeUpdater.updateCompositeKeyHash(hashCode, impl, hashCode, updateHash)
                    }
                    ComposeUtil.updateNode(impl, modifier1, ComposeNodeFields.SetModifier)
                    // Composes the combined content while the node group is still open, between
                    // the node updates and end(true).
                    composable2.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return
            }
            else -> {
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Wraps payload and callback in a remembered lambda under a fixed key, then passes
                // it with the receiver config to the content composable.
                val composable = Composables.rememberLambda(
                    929339780,
                    ContentLambda(11, payload as ScreenHost, callback as Modifier),
                    composer
                )
                NestedSerializerExt8.Content(receiver as ContentConfig, composable, composer, 48, 0)
                return
            }
        }
    }
}
