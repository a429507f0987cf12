/*
 * Renders a required body and an optional content lambda in one of several shapes chosen by kind.
 * Kind 0 builds a column layout node directly, placing body in a primary slot and, when content is
 * present, a spacer followed by content in a secondary slot. Kinds 1 and 3 draw content, if any,
 * and then body straight into the current composition. Kind 2 and every other kind create a new
 * wrapper of kind 1 or kind 3 with the same lambdas and pass it to a padded container, so these
 * kinds nest one instance of this class inside another.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.helpers.NodeHashes
import app.layout.Arrangements
import app.layout.ColumnLayouts
import app.dispatch4.ComposerImpl
import app.runtime.NodeUpdater
import app.runtime.lambdas.ComposableBlock
import app.runtime.lambdas.ComposableBlocks
import app.ui.align.AlignmentValues
import app.ui.common.Spacers
import app.ui.material.InsetPaddingDefaults
import app.ui.material.PaddingValuesDefaults
import app.ui.modifier.ModifierMaterializer
import app.ui.node.UiNodeOps
import app.ui.slots.BlockSlotLambda
import app.intercom.compose.SlotContentWrapper

/**
 * Composable content that, depending on [kind], lays out [body] and the optional [content] in a column,
 * renders them one after the other, or wraps them in a padded container.
 */
class ComposeLambdaWrapper(
    @JvmField val kind: Int,
    @JvmField val content: Function2<Composer, Int, Unit>?,
    @JvmField val body: ComposableBlock,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Any kind outside 0 to 3, including negative values, falls through to the else branch,
        // which uses inset padding.
        when (kind) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed 6 gives 6 and 3 = 2 and may skip, while changed 7
                // gives 3 and always recomposes.
                if ((changed and 0x3) == 0x2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    val verticalArrangement = Arrangements.Vertical
                    // The column measure policy uses vertical arrangement and start alignment. It
                    // is computed before the node starts because the setter below applies it to
                    // the node.
                    val measurePolicy = ColumnLayouts.measurePolicy(verticalArrangement, AlignmentValues.Start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    // The key hash, local map and materialized modifier are captured here and
                    // written into the node by the setters once it has been created or reused.
                    val compositeKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, modifierCompanion)
                    val constructor = UiNodeOps.Constructor
                    // Opens the node. While inserting, a fresh node is built from the constructor;
                    // otherwise the node already present is reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeOps.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeOps.SetLocalMap)
                    val setCompositeKeyHash = UiNodeOps.SetCompositeKeyHash
                    // The key hash is written only when a node is first inserted or when the
                    // remembered hash differs from the current one, so an unchanged hash triggers
                    // no update on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeHashes.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, modifier, UiNodeOps.SetModifier)
                    // Body is wrapped in a BlockSlotLambda and passed through
                    // ComposableBlocks.remember under a fixed key before it fills the primary
                    // slot.
                    ComposeSlots.primarySlot(
                        ComposableBlocks.remember(1403870945, BlockSlotLambda(body, 4), composer),
                        composer,
                        6,
                    )
                    // This group is opened even when content is null, so the group structure stays
                    // the same whether or not the spacer and secondary slot are emitted.
                    composerImpl.startReplaceableGroup(1537249025)
                    val content = content
                    if (content != null) {
                        Spacers.spacer(composer, 0)
                        ComposeSlots.secondarySlot(
                            ComposableBlocks.remember(-1750169938, SlotContentWrapper(6, content), composer),
                            composer,
                            6,
                        )
                    }
                    // The first end closes the replaceable group for content and the second closes
                    // the node opened by startReusableNode, so their order must mirror the starts.
                    composerImpl.end(false)
                    composerImpl.end(true)
                }
            }
            1 -> {
                val composerImpl = composer as ComposerImpl
                // Uses the same low-bit test as kind 0, but leaves the decision to shouldExecute:
                // bit 0 of changed is passed along, and the second argument is true unless the low
                // two bits equal 2.
                if (composerImpl.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val content = content
                    // Null and non-null content open groups with different keys, so switching
                    // between them replaces the group instead of matching old content slots
                    // against new ones.
                    if (content == null) {
                        composerImpl.startReplaceableGroup(-1102039173)
                    } else {
                        composerImpl.startReplaceableGroup(795734342)
                        content.invoke(composerImpl, 0)
                    }
                    composerImpl.end(false)
                    // Body is always drawn after content and outside the content group.
                    body.invoke(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val start = PaddingValuesDefaults.Start
                    val end = PaddingValuesDefaults.End
                    // Kind 2 places a kind 1 wrapper with the same content and body inside the
                    // start/end padding container, so its drawing follows the plain
                    // content-then-body path.
                    PaddingValuesDefaults.Wrap(
                        start,
                        end,
                        ComposableBlocks.remember(-459506658, ComposeLambdaWrapper(1, content, body), composerImpl),
                        composerImpl,
                        438,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val content = content
                    if (content == null) {
                        composerImpl.startReplaceableGroup(322524505)
                    } else {
                        composerImpl.startReplaceableGroup(-266690648)
                        content.invoke(composerImpl, 0)
                    }
                    composerImpl.end(false)
                    body.invoke(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val top = InsetPaddingDefaults.Top
                    val bottom = InsetPaddingDefaults.Bottom
                    // The fallback wraps a kind 3 wrapper in top/bottom inset padding. Kind 3
                    // differs from kind 1 only in its group keys.
                    PaddingValuesDefaults.Wrap(
                        top,
                        bottom,
                        ComposableBlocks.remember(-1980163584, ComposeLambdaWrapper(3, content, body), composerImpl),
                        composerImpl,
                        438,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
