/*
 * Emits one item of a lazy list or grid in Compose. The scope, index, composer and change flags
 * arrive untyped, and kind selects how the item at that index in items is drawn. Every branch
 * first works out dirty flags from the caller's bits and the composer's comparisons. It then
 * either skips to the group end, or opens a replace group, builds a click action remembered per
 * callback and item, and calls a row, a column-wrapped row, a voice option or a card view. The
 * onItemClick callback is never called here. It is handed to ItemClickAction with a different kind
 * in each branch.
 */
package app.chat.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.CardEntry
import cardviews.CardViews
import com.google.android.gms.internal.play_billing.r0_2
import entryui.ListEntryRows
import functions.Action
import functions.ItemContent
import grid.GridItemScope
import layout.Arrangements
import layout.ColumnPolicies
import modifiers.ModifierMaterializer
import rows.RowItem
import rowviews.RowItemViews
import runtime.ComposerConstants
import runtime.RuntimeComposer
import runtime.Updater
import strings.ComposeStrings
import ui.HorizontalAlignments
import uinode.NodeSetters
import voice.VoiceOption

/**
 * The kind, items and onItemClick are fixed per instance. The items must hold the element type the
 * chosen branch casts to: ListEntry, RowItem, VoiceOption, or CardEntry for any other kind.
 * Otherwise a ClassCastException is thrown during composition.
 */
class MessageAction(
    items: List<*>,
    kind: Int,
    onItemClick: Function1<*, *>,
) : ItemContent {
    @JvmField val kind: Int = kind
    @JvmField val items: List<*> = items
    @JvmField val onItemClick: Function1<*, *> = onItemClick

    /**
     * The first argument is the item scope, the second the index, the third the Composer and the
     * fourth the caller's change bit mask. Every branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as androidx.compose.foundation.lazy.a_2
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty: Int
                // When the caller left the scope bits (mask 6) at zero, the composer compares the
                // scope itself, giving 4 for changed and 2 for unchanged. The index is handled the
                // same way under mask 0x30, using 32 and 16.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as RuntimeComposer).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as RuntimeComposer).changedInt(index)) 32 else 16)
                }
                // The masked bits must equal 146, which requires bit 128 from the caller plus the
                // unchanged marks 2 and 16. For example, changed = 128 with scope and index
                // unchanged gives dirty 146, so notSkippable is false. With changed = 0, dirty
                // becomes 18 and notSkippable is true.
                val notSkippable = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                val composerImpl = composer as RuntimeComposer
                // When shouldExecute returns false, the else branch only calls skipToGroupEnd.
                if (composerImpl.shouldExecute(skipBit, notSkippable)) {
                    val entry = items[index] as ListEntry
                    composerImpl.startReplaceGroup(895357010)
                    val modifier = androidx.compose.foundation.lazy.a_2.a(scope, Modifier)
                    composerImpl.startReplaceGroup(-1633490746)
                    val callback = onItemClick
                    // The action is rebuilt when either the callback or the entry differs from the
                    // last composition, or when nothing was stored yet. Otherwise the same
                    // ItemClickAction instance is reused.
                    val invalid = composerImpl.changed(callback) or composerImpl.changed(entry)
                    var remembered = composerImpl.rememberedValue()
                    // Click handler is remembered per callback and item
                    if (invalid || remembered === ComposerConstants.EMPTY) {
                        remembered = ItemClickAction(0, callback, entry)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    // This closes the remember group before the row is emitted, so the groups
                    // opened above stay balanced.
                    composerImpl.end(false)
                    // The remembered action is passed, together with the modifier derived from the
                    // scope, into a_2.f, and the result becomes the row's modifier.
                    ListEntryRows.ListEntryRow(entry, androidx.compose.foundation.a_2.f(modifier, false, null, null, onClick, 15), composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = first as androidx.compose.foundation.lazy.a_2
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as RuntimeComposer).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as RuntimeComposer).changedInt(index)) 32 else 16)
                }
                val notSkippable = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                val composerImpl = composer as RuntimeComposer
                if (composerImpl.shouldExecute(skipBit, notSkippable)) {
                    val item = items[index] as RowItem
                    // Unlike kind 0, this branch does not use the modifier from the lazy scope.
                    // Instead it wraps the row in a column node laid out top-first and aligned to
                    // start.
                    composerImpl.startReplaceGroup(1249826603)
                    val baseModifier = Modifier
                    val arrangement = Arrangements.TOP
                    val measurePolicy = ColumnPolicies.columnPolicy(arrangement, HorizontalAlignments.START, composerImpl, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, baseModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Column node holding the row
                    composerImpl.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused, and the setters below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updater.set(composerImpl, localMap, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only on insert, or when it differs from the
                    // remembered value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeKeyHelper.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                    // The row gets fillModifier, built from the plain Modifier with 1.0f, not the
                    // column's materialized modifier.
                    val fillModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    composerImpl.startReplaceGroup(-1633490746)
                    val callback = onItemClick
                    val invalid = composerImpl.changed(callback) or composerImpl.changed(item)
                    var remembered = composerImpl.rememberedValue()
                    if (invalid || remembered === ComposerConstants.EMPTY) {
                        remembered = ItemClickAction(2, callback, item)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    composerImpl.end(false)
                    RowItemViews.RowItemView(item, androidx.compose.foundation.a_2.f(fillModifier, false, null, null, onClick, 15), composerImpl, 0)
                    // Here end(true) closes the column node opened by startReusableNode, and the
                    // following end(false) closes the replace group. Groups close innermost first,
                    // so this order matters.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = first as GridItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as RuntimeComposer).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as RuntimeComposer).changedInt(index)) 32 else 16)
                }
                val notSkippable = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                val composerImpl = composer as RuntimeComposer
                if (composerImpl.shouldExecute(skipBit, notSkippable)) {
                    // In this branch items holds VoiceOption values, and the scope is a grid item
                    // scope rather than a lazy list scope.
                    val option = items[index] as VoiceOption
                    composerImpl.startReplaceGroup(-1125391922)
                    val avatar = option.avatar
                    val id = option.id
                    // Known voices use localized names, others their own name
                    val label: String
                    // The ids are compared exactly, so "Ara" and "Grok" must be capitalized, while
                    // "leo", "eve" and "xai_sal" must be lowercase. Each match reads its string
                    // resource inside its own group.
                    if (id == "Ara") {
                        label = ComposeStrings.groupedString(composerImpl, -1837415063, 2131821088, composerImpl, false)
                    } else if (id == "Grok") {
                        label = ComposeStrings.groupedString(composerImpl, -1837412375, 2131821090, composerImpl, false)
                    } else if (id == "leo") {
                        label = ComposeStrings.groupedString(composerImpl, -1837409687, 2131821089, composerImpl, false)
                    } else if (id == "eve") {
                        label = ComposeStrings.groupedString(composerImpl, -1837406992, 2131821093, composerImpl, false)
                    } else if (id == "xai_sal") {
                        label = ComposeStrings.groupedString(composerImpl, -1837404084, 2131821092, composerImpl, false)
                    } else {
                        // This opens and at once closes a group with its own key, so the fallback
                        // to the option's own name still leaves a distinct group.
                        composerImpl.startReplaceGroup(-1837401124)
                        composerImpl.end(false)
                        label = option.name
                    }
                    // Only the id "leo" sets this flag. It is passed to r0_2.G with the avatar,
                    // label and selection state.
                    val isLeo = id == "leo"
                    composerImpl.startReplaceGroup(-1633490746)
                    val callback = onItemClick
                    val invalid = composerImpl.changed(callback) or composerImpl.changed(option)
                    var remembered = composerImpl.rememberedValue()
                    if (invalid || remembered === ComposerConstants.EMPTY) {
                        remembered = ItemClickAction(3, callback, option)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    composerImpl.end(false)
                    r0_2.G(avatar, label, option.isSelected, isLeo, null, onClick, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = first as androidx.compose.foundation.lazy.a_2
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as RuntimeComposer).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as RuntimeComposer).changedInt(index)) 32 else 16)
                }
                val notSkippable = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                val composerImpl = composer as RuntimeComposer
                if (composerImpl.shouldExecute(skipBit, notSkippable)) {
                    // Any kind other than 0, 1 or 2 lands here and treats items as CardEntry
                    // values.
                    val cardEntry = items[index] as CardEntry
                    composerImpl.startReplaceGroup(-1951300034)
                    val content = cardEntry.content
                    val modifier = androidx.compose.foundation.lazy.a_2.a(scope, Modifier)
                    composerImpl.startReplaceGroup(-1633490746)
                    val callback = onItemClick
                    // Unlike the other branches, this one checks the entry with changedInstance
                    // rather than changed.
                    val invalid = composerImpl.changed(callback) or composerImpl.changedInstance(cardEntry)
                    var remembered = composerImpl.rememberedValue()
                    if (invalid || remembered === ComposerConstants.EMPTY) {
                        remembered = ItemClickAction(5, callback, cardEntry)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    composerImpl.end(false)
                    // The card receives the entry's content and subtitle, the remembered click
                    // action and the modifier derived from the scope. The remaining slots get null
                    // or false, with fixed flag masks.
                    CardViews.EntryCard(content, onClick, modifier, null, false, cardEntry.subtitle, false, null, null, composerImpl, 24576, 456)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
