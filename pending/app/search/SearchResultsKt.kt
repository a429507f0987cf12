/*
 * Builds Compose UI for search results, a shaped action button and a row of message actions, plus
 * a few standalone helpers. Each composable follows the same order. It works out per-parameter
 * change bits and skips when nothing changed. Otherwise it emits layout nodes and caches derived
 * lists and click handlers in the composer's slot table. It then registers a restart lambda that
 * re-runs it with the same arguments. The helpers are independent of the UI: a log-level mapping,
 * an offset calculation, a tile-mode accessor, a line-mode test and a ViewModel lookup.
 */
package app.search

import android.content.res.Resources
import android.graphics.Shader
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.agents.Agent
import app.callbacks.Callback2
import app.chat.ArityTwoDispatcher
import app.chat.actions.MessageActionsRestartLambda
import app.chat.messageactions.LeadingMessageAction
import app.chat.messageactions.TrailingMessageAction
import app.chat.search.CompositeKeyHashUpdater
import app.chat.ui2.faviconUrl
import app.component.DispatchFunction2
import app.compose.ComposableLambda
import app.compose.screens.ColorQuad
import app.compose.screens.SwitchComposableLambda
import app.dispatch4.ComposeUtil
import app.dispatch4.Composables
import app.dispatch4.ComposerImpl
import app.feedback2.PageTabInvoker
import app.layout.alignment.AlignmentConstants
import app.layout.column.Arrangements
import app.layout.column.ColumnScopeImpl
import app.layout.column.ComposerExtensions
import app.layout.column.RowLayoutMeasure
import app.layout.measure.ComposeNodeFields
import app.overlay.SelectionBars
import app.restart.SearchResultsRestartLambda
import app.text.LineMode
import app.theme.AppTheme
import app.ui.components2.ActionsRow
import app.ui.components2.ClickableIconTextRow
import app.ui.node.ModifierAdapter
import app.ui.scroll.applyHorizontalScroll
import app.ui.scroll.rememberScrollState
import app.ui.shapes.Shapes
import app.ui.util.ComposeHelpers
import app.util.collections.CollectionsHelper
import app.util.collections2.CollectionSizes
import app.util.collections2.CollectionUtils
import app.util.immutable.ListConversions
import app.util.lists.ItemList
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.play_billing.r0_2
import grok_api.WebSearchResult
import grok_api.XPost
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlin.jvm.internal.f_2

/**
 * Shows a horizontally scrolling row with at most two clickable summary rows: one for web results
 * and one for X posts. A row is emitted only when its list is non-empty, so both lists empty gives
 * an empty row.
 */
fun renderSearchResults(
    webSearchResults: ItemList<WebSearchResult>,
    xSearchResults: ItemList<XPost>,
    agent: Agent,
    onClick: Function2<*, *, *>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    // Opens the restart group that endRestartGroup closes at the bottom; both the skip and the
    // compose branch reach that call.
    composerImpl.startRestartGroup(-2088841844)
    // Bit flags recording which parameters changed since the last composition.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(webSearchResults)) 4 else 2) or changed
    } else {
        changed
    }
    // Each parameter owns a three-bit slot, and only unreported slots are compared here. The value
    // 4, 32, 256 or 2048 marks the argument as changed, and 2, 16, 128 or 1024 marks it as the
    // same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(xSearchResults)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(agent)) 256 else 128
    }
    // The modifier slot is forced to 0x6000, so the skip test below always sees the modifier as
    // unchanged.
    val flags = (if ((changed and 0xc00) == 0) {
        dirty or if (composerImpl.changedInstance(onClick)) 2048 else 1024
    } else {
        dirty
    }) or 0x6000

    val modifier1: Modifier
    // 0x2493 picks one bit from each slot plus bit 0; 9362 means every slot reports "same". For
    // example, if all four arguments equal the previous ones, the flags are 2|16|128|1024|0x6000.
    // That passes, and the body is skipped while the composer is skipping.
    if ((flags and 0x2493) == 9362 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        modifier1 = modifier
    } else {
        val companion = Modifier
        // The scroll state comes from a remember call, so the scroll position survives
        // recomposition.
        val scrollModifier = applyHorizontalScroll(
            d_2.d(companion, 1.0f),
            rememberScrollState(0, composerImpl, 0, 1)
        )
        // The same 12f value goes to c_2.o and to the arrangement that places the two summary rows
        // 12 apart.
        val spacing = 12f
        val paddedModifier = c_2.o(scrollModifier, 0.0f, 0.0f, 0.0f, spacing, 7)
        val arrangement = Arrangements.spacedBy(spacing)
        val measurePolicy = RowLayoutMeasure.measurePolicy(arrangement, AlignmentConstants.start, composerImpl, 6)
        val hashCode = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierAdapter.materialize(composerImpl, paddedModifier)
        val constructor = ComposeNodeFields.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtil.set(composerImpl, measurePolicy, ComposeNodeFields.setMeasurePolicy)
        ComposeUtil.set(composerImpl, localMap, ComposeNodeFields.setLocalMap)
        val setCompositeKeyHash = ComposeNodeFields.setCompositeKeyHash
        // The composite key hash is written to the node only when the node is new or the
        // remembered hash differs, which avoids a redundant write on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            CompositeKeyHashUpdater.update(hashCode, composerImpl, hashCode, setCompositeKeyHash)
        }
        ComposeUtil.set(composerImpl, materializedModifier, ComposeNodeFields.setModifier)

        // Each optional section sits in its own replace group, so the slots it remembers stay
        // aligned whether the section is emitted or not.
        composerImpl.startReplaceGroup(-1299033031)
        val noWebResults = webSearchResults.isEmpty()
        val emptyValue = Composables.empty
        if (!noWebResults) {
            composerImpl.startReplaceGroup(5004770)
            val resultsChanged = composerImpl.changed(webSearchResults)
            var favicons = composerImpl.rememberedValue()
            // The favicon list is rebuilt when the result list differs from the last composition
            // or nothing is cached yet. For example, 7 results give 7 URLs, of which the first 4
            // are kept.
            if (resultsChanged || favicons == emptyValue) {
                val urls = ArrayList<Any?>(CollectionSizes.sizeOrDefault(webSearchResults, 10))
                for (result in webSearchResults) {
                    urls.add(faviconUrl(result))
                }
                favicons = CollectionUtils.takeFirst(urls, 4)
                composerImpl.updateRememberedValue(favicons)
            }
            val topFavicons = favicons as List<*>
            composerImpl.end(false)
            val amount = webSearchResults.size
            // The count is passed both as the plural quantity and as the format argument, so 3
            // results select the plural form for 3 and insert 3.
            val title = (composerImpl.consume(AndroidCompositionLocals_androidKt.c) as Resources)
                .getQuantityString(2131689474, amount, webSearchResults.size)
            composerImpl.startReplaceGroup(-1633490746)
            // The non-short-circuit or always runs changedInstance(agent), so the slot table reads
            // stay the same on every composition. The handler is rebuilt when onClick or agent
            // changed.
            val invalid = ((flags and 0x1c00) == 2048) or composerImpl.changedInstance(agent)
            var clickHandler = composerImpl.rememberedValue()
            if (invalid || clickHandler == emptyValue) {
                // The web row builds the handler with 0 and the posts row with 1, so the two
                // handlers differ only in that value.
                clickHandler = PageTabInvoker(onClick, agent, 0)
                composerImpl.updateRememberedValue(clickHandler)
            }
            val onResultsClicked = clickHandler as Callback2
            composerImpl.end(false)
            ClickableIconTextRow(title, topFavicons, onResultsClicked, null, null, 0.0f, composerImpl, 0, 56)
        }
        composerImpl.end(false)

        composerImpl.startReplaceGroup(-1299013751)
        // Mirrors the web section, using each post's profile image URL in place of a favicon.
        if (!xSearchResults.isEmpty()) {
            composerImpl.startReplaceGroup(5004770)
            val postsChanged = composerImpl.changed(xSearchResults)
            var profileImageUrls = composerImpl.rememberedValue()
            if (postsChanged || profileImageUrls == emptyValue) {
                val urls = ArrayList<Any?>(CollectionSizes.sizeOrDefault(xSearchResults, 10))
                for (post in xSearchResults) {
                    urls.add(post.profile_image_url)
                }
                profileImageUrls = CollectionUtils.takeFirst(urls, 4)
                composerImpl.updateRememberedValue(profileImageUrls)
            }
            val topProfileImageUrls = profileImageUrls as List<*>
            composerImpl.end(false)
            val amount = xSearchResults.size
            val title = (composerImpl.consume(AndroidCompositionLocals_androidKt.c) as Resources)
                .getQuantityString(2131689475, amount, xSearchResults.size)
            composerImpl.startReplaceGroup(-1633490746)
            val onClickChanged = (flags and 0x1c00) == 2048
            // The operand order differs from the web branch, but both sides are still evaluated.
            val invalid = composerImpl.changedInstance(agent) or onClickChanged
            var clickHandler = composerImpl.rememberedValue()
            if (invalid || clickHandler == emptyValue) {
                clickHandler = PageTabInvoker(onClick, agent, 1)
                composerImpl.updateRememberedValue(clickHandler)
            }
            val onPostsClicked = clickHandler as Callback2
            composerImpl.end(false)
            ClickableIconTextRow(title, topProfileImageUrls, onPostsClicked, null, null, 0.0f, composerImpl, 0, 56)
        }
        composerImpl.end(false)
        // end(true) closes the layout node opened by startReusableNode, after both replace groups
        // have ended.
        composerImpl.end(true)
        modifier1 = companion
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // When the scope is invalidated, the restart lambda calls this function again with the
        // captured arguments.
        scope.updateBlock = SearchResultsRestartLambda(
            webSearchResults,
            xSearchResults,
            agent,
            onClick,
            modifier1,
            changed,
            17
        )
    }
}

/**
 * Wraps content in a full-width column of nested layout nodes with a spacer and a shaped,
 * bordered, clickable bar. The content lambda is drawn inside the bar.
 */
fun ActionButton(
    modifier: Modifier,
    onClick: Callback2?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(94823675)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 2 of the defaults mask means onClick was not supplied by the caller.
    val onClickDefault = defaults and 2
    var clickHandler: Callback2?
    if (onClickDefault != 0) {
        // A defaulted onClick gets slot value 0x30, so it is never compared and never forces
        // recomposition.
        dirty = dirty or 0x30
        clickHandler = onClick
    } else if ((changed and 0x30) == 0) {
        clickHandler = onClick
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    } else {
        clickHandler = onClick
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
    }
    // 0x93 tests the modifier, onClick and content slots plus bit 0; 146 means all three are
    // unchanged.
    if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // When the defaults mask marks onClick as not supplied, the handler is null whatever was
        // passed in.
        if (onClickDefault != 0) {
            clickHandler = null
        }
        val fillModifier = d_2.d(modifier, 1.0f)
        val arrangement = Arrangements.top
        val alignment = AlignmentConstants.start
        val outerPolicy = RowLayoutMeasure.measurePolicy(arrangement, alignment, composerImpl, 6)
        val outerHash = composerImpl.compoundKeyHash.hashCode()
        val outerLocalMap = composerImpl.currentCompositionLocalMap()
        val outerModifier = ModifierAdapter.materialize(composerImpl, fillModifier)
        val constructor = ComposeNodeFields.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNodeFields.setMeasurePolicy
        ComposeUtil.set(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocalMap = ComposeNodeFields.setLocalMap
        ComposeUtil.set(composerImpl, outerLocalMap, setLocalMap)
        val setCompositeKeyHash = ComposeNodeFields.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerHash) {
            CompositeKeyHashUpdater.update(outerHash, composerImpl, outerHash, setCompositeKeyHash)
        }
        val setModifier = ComposeNodeFields.setModifier
        ComposeUtil.set(composerImpl, outerModifier, setModifier)

        // A second node with the same arrangement and alignment is nested inside the first. Its
        // fill modifier is built from a bare Modifier, not the caller's.
        val companion = Modifier
        val innerFill = d_2.d(companion, 1.0f)
        val innerPolicy = RowLayoutMeasure.measurePolicy(arrangement, alignment, composerImpl, 6)
        val innerHash = composerImpl.compoundKeyHash.hashCode()
        val innerLocalMap = composerImpl.currentCompositionLocalMap()
        val innerModifier = ModifierAdapter.materialize(composerImpl, innerFill)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtil.set(composerImpl, innerPolicy, setMeasurePolicy)
        ComposeUtil.set(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
            CompositeKeyHashUpdater.update(innerHash, composerImpl, innerHash, setCompositeKeyHash)
        }
        ComposeUtil.set(composerImpl, innerModifier, setModifier)

        ComposerExtensions.spacer(composerImpl, d_2.d(companion, 0.1f))
        val radius = 24f
        // The shape uses 24 for three corners and 8 for the remaining one; the same shape is
        // reused for clipping, background and border.
        val shape = Shapes.roundedCorners(radius, radius, 8f, radius)
        composerImpl.startReplaceGroup(-1812140213)
        // Colors are read inside their own replace group. The theme is consumed once for each
        // field.
        val containerColor = AppTheme.colors(composerImpl).container
        val contentColor = AppTheme.colors(composerImpl).content
        val disabledContentColor = AppTheme.colors(composerImpl).container
        val disabledContainerColor = AppTheme.colors(composerImpl).container
        val colors = ColorQuad(containerColor, contentColor, disabledContainerColor, disabledContentColor)
        composerImpl.end(false)
        val shapedModifier = ComposeHelpers.withShape(companion, shape)
        composerImpl.startReplaceGroup(1849434622)
        // This remember call has no key, so the handler is created on first composition and reused
        // afterwards.
        var pressHandler = composerImpl.rememberedValue()
        if (pressHandler == Composables.empty) {
            pressHandler = DispatchFunction2(6)
            composerImpl.updateRememberedValue(pressHandler)
        }
        val pointerBlock = pressHandler as Function2<*, *, *>
        composerImpl.end(false)
        // The content slot bits (0x380) are shifted left by 9 into 0x70000, which is the slot for
        // SelectionBar's sixth argument, where content is passed.
        SelectionBars.SelectionBar(
            G1_2.g(
                androidx.compose.foundation.a_2.b(
                    r0_2.c0(shapedModifier, clickHandler, pointerBlock) as Modifier,
                    AppTheme.colors(composerImpl).container,
                    shape
                ),
                1,
                AppTheme.colors(composerImpl).outline,
                shape
            ),
            shape,
            colors,
            null,
            null,
            content,
            composerImpl,
            (dirty shl 9) and 0x70000,
            24
        )
        // The first end closes the inner node and the second closes the outer one, in the reverse
        // order of opening.
        composerImpl.end(true)
        composerImpl.end(true)
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SwitchComposableLambda(modifier, clickHandler, content, changed, defaults, 27)
    }
}

/**
 * Shows the actions for a message and routes clicks to the edit or copy callback.
 */
fun MessageActions(
    onEditMessageClicked: Callback2,
    onCopyMessageClicked: Callback2,
    isCopyButtonVisible: Boolean,
    isDraggable: Boolean,
    composer: Composer,
    changed: Int,
) {
    // The shared column scope takes parameter slot 0, so the declared parameters start at slot 1.
    val columnScope = ColumnScopeImpl.instance
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(159115330)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(columnScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onEditMessageClicked)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onCopyMessageClicked)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedFlag(isCopyButtonVisible)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changedFlag(isDraggable)) 16384 else 8192
    }
    if ((dirty and 0x2493) == 9362 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // The list holds one or two entries: the leading action only when the message is
        // draggable, then the trailing action.
        val builder = CollectionsHelper.newListBuilder()
        if (isDraggable) {
            builder.add(LeadingMessageAction.instance)
        }
        builder.add(TrailingMessageAction.instance)
        val actions = ListConversions.toPersistentList(CollectionsHelper.build(builder))
        composerImpl.startReplaceGroup(-1633490746)
        // The dispatcher is rebuilt only when the edit slot (0x70) or copy slot (0x380) reports a
        // change, or nothing is cached yet.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var clickHandler = composerImpl.rememberedValue()
        if (invalid || clickHandler == Composables.empty) {
            clickHandler = ArityTwoDispatcher(8, onEditMessageClicked, onCopyMessageClicked)
            composerImpl.updateRememberedValue(clickHandler)
        }
        val onActionClicked = clickHandler as Function2<*, *, *>
        composerImpl.end(false)
        // The flags passed on keep the column-scope slot unchanged and move the copy-visibility
        // slot (bits 10 to 12) down three bits. 0x6000 is ORed in as a fixed value.
        ActionsRow(
            actions,
            isCopyButtonVisible,
            onActionClicked,
            false,
            null,
            composerImpl,
            (dirty and 0xe) or 0x6000 or ((dirty shr 3) and 0x380)
        )
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = MessageActionsRestartLambda(
            onEditMessageClicked,
            onCopyMessageClicked,
            isCopyButtonVisible,
            isDraggable,
            changed
        )
    }
}

/**
 * Sorts a record into three tiers around Level.INFO (800). For example, WARNING (900) gives 5,
 * INFO gives 4, and FINE (500) gives 3.
 */
fun logLevelToPriority(logRecord: LogRecord): Int {
    val intValue = logRecord.level.intValue()
    val level = Level.INFO
    return if (intValue > level.intValue()) {
        5
    } else if (logRecord.level.intValue() == level.intValue()) {
        4
    } else {
        3
    }
}

/**
 * Two checks are tried in turn, and fromEnd swaps which test and which return value each check
 * uses. For example, with start=10 and end=30: target=15 and fromEnd=false gives 5. target=5 and
 * fromEnd=false gives 5 from the second check. target=25 and fromEnd=true gives 15.
 */
fun computeScrollOffset(target: Int, start: Int, end: Int, fromEnd: Boolean): Int {
    if (start < end) {
        if (if (!fromEnd) start <= target else end - start > target) {
            return if (fromEnd) target else target - start
        }
        if (if (fromEnd) start <= target else end - start > target) {
            return if (!fromEnd) target else target - start
        }
        // With fromEnd=false, one of the two checks always matches first, because target below
        // start makes end-start>target true when start<end and target≥0.
        if (!fromEnd) {
            return 0
        }
    } else if (fromEnd) {
        return 0
    }
    return end - start
}

/**
 * A getter without a backing field, so the enum constant is read on each access.
 */
val TileMode_DECAL: Shader.TileMode
    get() = Shader.TileMode.DECAL

/**
 * True when LineMode.matches accepts i with either 1 or 2.
 */
fun isLineModeFlag(i: Int): Boolean {
    return if (LineMode.matches(i, 1)) {
        true
    } else {
        LineMode.matches(i, 2)
    }
}

/**
 * Factory precedence is the explicit factory, then the owner's default factory if it has one, then
 * the provider built from the owner alone.
 */
fun obtainViewModel(
    modelClass: f_2,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer,
): ViewModel {
    val provider: ViewModelProvider = if (factory != null) {
        ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
    } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(
            viewModelStoreOwner.viewModelStore,
            viewModelStoreOwner.defaultViewModelProviderFactory,
            extras
        )
    } else {
        ViewModelProvider.create(viewModelStoreOwner)
    }
    // ViewModelProvider.get returns the instance already held in the owner's store under that key,
    // or creates and stores one. A non-null key lets several instances of the same class coexist
    // in one store.
    return if (key != null) provider.get(key, modelClass) else provider.get(modelClass)
}
