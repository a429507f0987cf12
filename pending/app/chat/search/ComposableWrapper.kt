/*
 * Wraps a composable lambda behind an id so that one class can serve as several Compose content
 * functions. invoke receives the composer and an integer of changed flags. Ids 0 to 3 may skip the
 * group and otherwise call wrapped with flags 0, and id 4 runs wrapped inside a replace group and
 * returns a resolved ColorValue. Any other id emits a box layout node, creating or reusing it,
 * writing its policy, locals, key hash and modifier, and then composing wrapped as its content
 * before closing the node.
 */
package app.chat.search

import alignment.AlignmentDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import colors.ColorValue
import layouts.BoxPolicies
import modifiers.ModifierTools
import nodes.NodeOps
import runtime.ComposerCore
import runtime.NodeWriter
import widgets.ColorTools

class ComposableWrapper(
    val id: Int,
    val wrapped: Function2<Any?, Any?, Any?>?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0, 1 -> {
                val composer = p1 as Composer
                // The body is bypassed only when the low two bits of the flags equal 2 and the
                // composer reports skipping; for example flags 6 gives 6 and 3 = 2, while flags 5
                // gives 1 and always runs.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // For ids 0 and 1, wrapped must be non-null or the !! throws
                    // NullPointerException.
                    wrapped!!.invoke(composer, 0)
                }
                return Unit
            }
            2, 3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val function = wrapped
                    // For ids 2 and 3 a null wrapped function leaves the group empty instead of
                    // failing.
                    if (function != null) {
                        function.invoke(composer, 0)
                    }
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val core = composer as ComposerCore
                // The start and end calls must stay paired around the wrapped call so that the
                // composer's groups stay balanced; this branch never skips.
                core.startReplaceGroup(-476681583)
                // wrapped must return a ColorValue here; its packed value is resolved against the
                // composer and returned in a new ColorValue.
                val color = ColorTools.resolve((wrapped!!.invoke(core, 0) as ColorValue).packed, core)
                core.endGroup(false)
                return ColorValue(color)
            }
            else -> {
                // Emits a box layout node holding the wrapped content
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // shouldRun is false only when the low two bits equal 2, and shouldExecute
                // combines it with bit 0 of the flags to choose between composing and skipping.
                val shouldRun = (changed and 3) != 2
                val core = composer as ComposerCore
                if (core.shouldExecute(changed and 1, shouldRun)) {
                    val modifier = Modifier
                    val policy = BoxPolicies.policyFor(AlignmentDefaults.start, false)
                    val keyHash = core.keyHash.hashCode()
                    val localMap = core.localMap()
                    val materialized = ModifierTools.materialize(core, modifier)
                    val factory = NodeOps.factory
                    core.startReusableNode()
                    // On first insertion the node is built by the factory; on later passes the
                    // existing node is reused, and the writes below then update it.
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    NodeWriter.write(core, policy, NodeOps.setPolicy)
                    NodeWriter.write(core, localMap, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written on insertion or when the remembered value differs
                    // from the current hash, so an unchanged hash causes no write.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    NodeWriter.write(core, materialized, NodeOps.setModifier)
                    // The wrapped content runs between node start and endGroup(true), so whatever
                    // it emits is placed inside this box.
                    wrapped!!.invoke(core, 0)
                    core.endGroup(true)
                } else {
                    core.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
