/*
 * Provides static helpers for a Compose-based UI: a focus engine, small utilities, theme and
 * modifier helpers, and the composables of a conversation screen. The focus functions share one
 * piece of state, the focus owner's active node. performRequestFocus finds ancestors with
 * visitFocusAncestors, clears the old focus through clearFocus, and then sends state changes down
 * the tree. The custom variants run the enter and exit callbacks of the nodes along the way. Each
 * composable first builds dirty bits from its changed mask, then skips or emits its children, and
 * finally registers a restart lambda that replays the call with the same arguments.
 */
package app.ui.compose

import actions.Action
import app.feedback.AnalyticsEvent
import analytics.AnalyticsLogger
import android.os.Build
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import animation.AnimationStates
import animation.AnimationTransition
import appcore.AppInstance
import appcore.ModelSelectors
import assertions.Assertions
import bindings.PagesRestoreLambda
import bindings.PromoRestartLambda
import bindings.TransitionHostRestart
import bindings.TransitionScope
import blur.BlurState
import blur.BlurStyle
import buttons.ButtonStyle
import callbacks.BoundCallback
import callbacks.ObservableValue
import callbacks.PairLambda
import callbacks.RestartCallback
import checks.Checks
import collections.CollectionUtils
import colors.AppColors
import colors.ColorFactory
import colors.ColorLocals
import colors.ThemeWrapper
import com.google.android.gms.internal.measurement.M1_2
import components.ChildrenFactory
import components.NavigationContext
import composable.ComposableBlock
import composable.ComposableLambdas
import crash.CrashReporter
import decoration.DecorationValue
import dialogs.DialogHost
import dialogui.BrushDrawLambda
import dialogui.Dialogs
import drawing.DrawLambda
import executors.TaskExecutors
import flows.FlowStates
import focus.CustomFocusEvent
import focus.FocusController
import focus.FocusNode
import focus.FocusNodeState
import focus.FocusRequestTokens
import focus.FocusResult
import focussearch.FocusChildren
import graphics.BrushSpec
import graphics.ColorValue
import groups.GroupHelpers
import hosts.HostState
import icons.AppIcon
import icons.AppIcons
import imagetab.ImageTabVariant
import items.DecoratedItem
import items.ItemKind
import items.PlainItem
import iteration.SequenceIterator
import java.util.concurrent.CancellationException
import keys.KeyHashes
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import lambdas.ComponentLambda
import lambdas.ConstantLambda
import lambdas.WrapperLambda
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.ContentPadding
import layout.Insets
import layout.LayoutInsets
import layouts.Components
import listeners.ContinuationListener
import listeners.PageContentLambda
import material.IconButtons
import material.Icons
import material.MaterialLocals
import materialize.ModifierMaterializer
import menu.MenuSection
import model.ModelSelectorState
import modifiers.ModifierTransforms
import navigation.PagesSource
import observe.NodeCallback
import permissions.PermissionDialogs
import platform.KeyboardController
import platform.OwnerView
import platform.PlatformLocals
import platform.TraceCounters
import promo.PromoSheetContent
import prompts.Prompt
import prompts.PromptRequest
import resources.AppResources
import restart.RestartLambda
import runtime.RuntimeComposer
import runtime.RuntimeUtils
import scaffold.ScreenLayouts
import shared.Shared
import styles.DecoratedStyle
import styles.ItemStyle
import styles.PlainStyle
import system.SystemThemes
import tasks.PendingTask
import text.TextRanges
import theme.Palette
import theme.ScreenScope
import theme.ThemeDefaults
import theme.ThemeLocals
import theme.ThemeMode
import theme.ThemedIconRestart
import topbar.ConversationBodySlot
import topbar.ConversationColumnRestart
import topbar.ConversationComponent
import topbar.ConversationScreenRestart
import topbar.ConversationTopSlot
import topbar.IconButtonContent
import topbar.IconButtonRestart
import topbar.KeyboardButtonRestart
import topbar.StatusButtonRestart
import topbar.StatusClickLambda
import topbar.TopBarActionsSlot
import topbar.TopBarTitleSlot
import tuples.Entry
import uimodifier.Alignments
import uimodifier.ModifierNode
import uinode.DelegatingModifierNode
import uinode.LayoutTreeNode
import uinode.NodeUtils
import uinode.UiNodeSetters
import unit.Direction
import unit.PackedSize
import unit.TextUnitScale
import vector.NodeVector
import voice.ConnectionStatus
import voice.PermissionPrompt
import voice.RationalePrompt
import voice.VoicePrompt
import app.voice.VoiceState
import voice.VoiceViews

/**
 * Holds no state of its own. Focus state lives in the FocusNode objects and in the FocusController
 * reached through each node's owner view.
 */
object ComposeHelpers {

    /** Node kind bit carried by focus targets and by the delegating nodes that may hold them. */
    private const val FOCUS_TARGET_KIND = 0x400

    // --- Focus Helpers ---

    private fun focusController(node: FocusNode): FocusController =
        (NodeUtils.requireOwner(node) as OwnerView).getFocusOwner() as FocusController

    /**
     * Walks up from [target] through the ancestor modifier nodes of each layout node and calls [block]
     * for every focus target found, stopping as soon as [block] returns true.
     */
    private inline fun visitFocusAncestors(target: FocusNode, block: (FocusNode) -> Boolean) {
        // The walk uses parent links that only mean something once the node is attached, so the
        // check reports a misuse through Assertions.fail before any traversal.
        if (!target.node.isAttached) {
            Assertions.fail("visitAncestors called on an unattached node")
        }
        // Starts from the parent rather than the target, so the target itself is never passed to
        // the block. Only true ancestors are visited.
        var current: ModifierNode? = target.node.parent
        // The outer loop climbs layout nodes, and the inner loop climbs the modifier nodes inside
        // each one.
        var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(target)
        while (layoutNode != null) {
            // The head's aggregate kind set is tested for the focus bit. When the bit is clear,
            // the whole modifier chain of this layout node is skipped without visiting its nodes
            // one by one.
            if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and FOCUS_TARGET_KIND) != 0) {
                while (current != null) {
                    // Only modifier nodes that carry the focus bit are searched. Others are passed
                    // over by the parent step below.
                    if ((current.kindSet and FOCUS_TARGET_KIND) != 0) {
                        var candidate: ModifierNode? = current
                        var stack: NodeVector? = null
                        // Searches a node and its delegates depth-first. A FocusNode goes to the
                        // block, and a delegating node is opened up to find focus targets hidden
                        // inside it.
                        while (candidate != null) {
                            if (candidate is FocusNode) {
                                if (block(candidate)) return
                            } else if ((candidate.kindSet and FOCUS_TARGET_KIND) != 0 &&
                                candidate is DelegatingModifierNode
                            ) {
                                // Counts the delegates that carry the focus bit. Example:
                                // delegates A (focus), B (none), C (focus). A gives count 1 and
                                // becomes the candidate. C gives count 2, so A and C are both
                                // pushed and the candidate is cleared.
                                var delegate: ModifierNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and FOCUS_TARGET_KIND) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                // The stack is allocated, with room for 16 nodes,
                                                // only when a second focus delegate appears. Chains
                                                // with at most one focus delegate per node never
                                                // allocate.
                                                stack = NodeVector(0, arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one focus delegate, the loop continues straight
                                // into it and leaves the stack alone.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // A FocusNode that did not stop the walk, or a node whose delegates
                            // were all pushed, moves on to a node popped from the stack. The
                            // search of this node ends once nothing is left.
                            candidate = NodeUtils.pop(stack)
                        }
                    }
                    // Moves toward the head of the same layout node's chain.
                    current = current.parent
                }
            }
            // After this layout node's chain is finished, the walk goes to the parent layout node
            // and restarts from its tail. It then climbs that chain through parent links.
            layoutNode = layoutNode.parentNode()
            current = layoutNode?.nodes?.tail
        }
    }

    /**
     * Decides whether the custom enter and exit callbacks around the node let focus reach it. The
     * result is None when nothing intervened. Active and Captured nodes already hold focus, so
     * they return None. An ActiveParent lets its focused descendants exit. An Inactive node defers
     * to its nearest focus ancestor.
     */
    @JvmStatic
    fun performCustomRequestFocus(node: FocusNode, direction: Int): FocusResult {
        return when (node.getFocusState()) {
            FocusNodeState.Active, FocusNodeState.Captured -> FocusResult.None
            FocusNodeState.ActiveParent -> {
                // An ActiveParent must always have a focused child. A missing child means the
                // tree's states disagree, so the call throws instead of guessing.
                val child = FocusChildren.activeChild(node)
                    ?: throw IllegalArgumentException("ActiveParent with no focused child")
                performCustomClearFocus(child, direction)
            }
            FocusNodeState.Inactive -> {
                var nearestParent: FocusNode? = null
                visitFocusAncestors(node) {
                    nearestParent = it
                    true
                }
                // With no focus ancestor there is no enclosing callback to consult, so the request
                // goes ahead with None.
                val parent = nearestParent ?: return FocusResult.None
                when (parent.getFocusState()) {
                    FocusNodeState.Active -> performCustomEnter(parent, direction)
                    FocusNodeState.ActiveParent -> performCustomRequestFocus(parent, direction)
                    // A Captured parent keeps focus and refuses to let it move to a child, so the
                    // request is reported as Cancelled.
                    FocusNodeState.Captured -> FocusResult.Cancelled
                    FocusNodeState.Inactive -> {
                        // The parent's own ancestors are consulted first. Only if they return None
                        // does the parent's enter callback run. Example: parent Inactive and
                        // grandparent Active. The grandparent's enter runs, and the parent's enter
                        // runs only if that yields None.
                        val result = performCustomRequestFocus(parent, direction)
                        (if (result != FocusResult.None) result else null) ?: performCustomEnter(parent, direction)
                    }
                }
            }
        }
    }

    /**
     * Moves focus to the node and returns whether it ended up as the owner's active node. The
     * steps run in order: collect ancestors, clear the old focus, set the active node, then send
     * state changes to old ancestors, new ancestors and finally the node.
     */
    @JvmStatic
    fun performRequestFocus(node: FocusNode): Boolean {
        val focusOwner = focusController(node)
        val activeNode = focusOwner.activeNode
        val previousState = node.getFocusState()
        // Requesting focus for the node that already has it still sends a same-state change, so
        // listeners can react. The call then succeeds without touching any ancestors.
        if (activeNode === node) {
            node.onStateChanged(previousState, previousState)
            return true
        }
        // When nothing in the tree has focus, the owner itself must first gain focus. If the owner
        // refuses, the request fails before any state changes.
        if (activeNode == null && !focusController(node).ownerFocus.requestOwnerFocus(null, null)) {
            return false
        }
        var activeAncestors: NodeVector? = null
        if (activeNode != null) {
            // Collects every focus ancestor of the current active node. The block returns false,
            // so the walk runs all the way to the root.
            val ancestors = NodeVector(0, arrayOfNulls<FocusNode>(16))
            visitFocusAncestors(activeNode) {
                ancestors.add(it)
                false
            }
            activeAncestors = ancestors
        }
        // Ancestors of this node that are not already ancestors of the active node.
        var newAncestors = arrayOfNulls<Any>(16)
        var count = 0
        // Stays true unless the active node turns out to be an ancestor of the requested node.
        // When focus moves from a container into its child, the container is not cleared; it
        // becomes ActiveParent below instead.
        var clearPrevious = true
        // Collects this node's ancestors that are not already ancestors of the active node,
        // nearest first. Only these have to become ActiveParent. Shared ones are removed from the
        // active node's list, as they stay ActiveParent.
        visitFocusAncestors(node) { ancestor ->
            val alreadyAncestor = activeAncestors?.remove(ancestor)
            if (alreadyAncestor == null || !alreadyAncestor) {
                val newCount = count + 1
                // Grows the array when it is full. Example: 16 slots used and a 17th ancestor
                // arrives, so the size becomes max(17, 32) = 32 and the old entries are copied
                // over.
                if (newAncestors.size < newCount) {
                    val size = newAncestors.size
                    val grown = arrayOfNulls<Any>(Math.max(newCount, size * 2))
                    System.arraycopy(newAncestors, 0, grown, 0, size)
                    newAncestors = grown
                }
                newAncestors[count] = ancestor
                count = newCount
            }
            if (ancestor === activeNode) {
                clearPrevious = false
            }
            false
        }
        // Clears the old focus unless it is an ancestor of the node. clearFocus is called with
        // forced false, so a Captured active node refuses and the whole request fails.
        if (clearPrevious && activeNode != null && !clearFocus(activeNode, false)) {
            return false
        }
        NodeUtils.observeReads(node, NodeCallback(20, node))
        // The node is made the controller's active node before any callbacks run. Each later step
        // compares the controller's active node with this node, so it can tell when a callback has
        // moved focus elsewhere.
        when (node.getFocusState()) {
            FocusNodeState.Active, FocusNodeState.Captured -> {}
            FocusNodeState.ActiveParent, FocusNodeState.Inactive -> focusController(node).updateActiveNode(node)
        }
        // Whatever is left in the old list belonged only to the old active node. These ancestors
        // go from ActiveParent to Inactive, iterated from the end of the list. Since the list was
        // filled nearest-first, the outermost ancestor goes first.
        if (activeAncestors != null) {
            var index = activeAncestors.size - 1
            val content = activeAncestors.content
            if (index < content.size) {
                while (index >= 0) {
                    val ancestor = content[index] as FocusNode
                    // A state callback can request focus for some other node. Once that happens
                    // this request has lost, so it stops and reports failure.
                    if (focusOwner.activeNode !== node) {
                        return false
                    }
                    ancestor.onStateChanged(FocusNodeState.ActiveParent, FocusNodeState.Inactive)
                    index--
                }
            }
        }
        // The new ancestors become ActiveParent, from the outermost to the nearest. The old active
        // node, if it is among them, reports the change as Active to ActiveParent.
        var index = count - 1
        if (index < newAncestors.size) {
            while (index >= 0) {
                val ancestor = newAncestors[index] as FocusNode
                if (focusOwner.activeNode !== node) {
                    return false
                }
                ancestor.onStateChanged(
                    if (ancestor === activeNode) FocusNodeState.Active else FocusNodeState.Inactive,
                    FocusNodeState.ActiveParent
                )
                index--
            }
        }
        if (focusOwner.activeNode !== node) {
            return false
        }
        // The node itself changes state last. The final check catches a callback that moved focus
        // away during this last change.
        node.onStateChanged(previousState, FocusNodeState.Active)
        return focusOwner.activeNode === node
    }

    @JvmStatic
    fun clearFocus(node: FocusNode, forced: Boolean): Boolean {
        return when (node.getFocusState()) {
            FocusNodeState.Active -> {
                focusController(node).updateActiveNode(null)
                node.onStateChanged(FocusNodeState.Active, FocusNodeState.Inactive)
                true
            }
            FocusNodeState.ActiveParent -> {
                val child = FocusChildren.activeChild(node)
                // The focused child is cleared first. If the child refuses, for example because it
                // is Captured and not forced, the parent keeps its ActiveParent state and the
                // failure is passed up.
                if (child != null && !clearFocus(child, forced)) {
                    false
                } else {
                    node.onStateChanged(FocusNodeState.ActiveParent, FocusNodeState.Inactive)
                    true
                }
            }
            FocusNodeState.Captured -> {
                if (forced) {
                    focusController(node).updateActiveNode(null)
                    node.onStateChanged(FocusNodeState.Captured, FocusNodeState.Inactive)
                }
                // Without forcing, a Captured node keeps focus and the call returns false, which
                // makes performRequestFocus abort.
                forced
            }
            FocusNodeState.Inactive -> true
        }
    }

    @JvmStatic
    fun performCustomClearFocus(node: FocusNode, direction: Int): FocusResult {
        return when (node.getFocusState()) {
            FocusNodeState.Active, FocusNodeState.Inactive -> FocusResult.None
            // A Captured node in the chain blocks focus from leaving, so the result is Cancelled
            // and no exit callbacks above it run.
            FocusNodeState.Captured -> FocusResult.Cancelled
            FocusNodeState.ActiveParent -> {
                val child = FocusChildren.activeChild(node)
                    ?: throw IllegalArgumentException("ActiveParent with no focused child")
                val childResult = performCustomClearFocus(child, direction)
                if (childResult != FocusResult.None) childResult else performCustomExit(node, direction)
            }
        }
    }

    /** Runs the node's custom exit callback, guarding against re-entrance. */
    @Suppress("UNCHECKED_CAST")
    private fun performCustomExit(node: FocusNode, direction: Int): FocusResult {
        // The flag stops re-entry. If onExit itself moves focus in a way that would call back into
        // this node's exit, the nested call returns None instead of recursing.
        if (!node.isProcessingExit) {
            node.isProcessingExit = true
            try {
                val properties = node.fetchProperties()
                val event = CustomFocusEvent(direction)
                val focusOwner = (NodeUtils.requireOwner(node) as OwnerView).getFocusOwner()
                // The active node before the callback is kept so that a change caused by the
                // callback can be detected afterwards.
                val previous = (focusOwner as FocusController).activeNode
                (properties.onExit as Function1<CustomFocusEvent, *>).invoke(event)
                val current = focusOwner.activeNode
                // A cancel from the callback wins over any focus change it also made.
                if (event.isCanceled) {
                    return FocusResult.Cancelled
                }
                // The callback moved focus to a different, non-null node, so the result reports a
                // redirect instead of None.
                if (previous !== current && current != null) {
                    return if (FocusRequestTokens.REDIRECT === FocusRequestTokens.CANCEL) {
                        FocusResult.Cancelled
                    } else {
                        FocusResult.Redirected
                    }
                }
            } finally {
                // Resets the flag even when the callback throws, so a later exit for this node is
                // not silently skipped.
                node.isProcessingExit = false
            }
        }
        return FocusResult.None
    }

    /** Runs the node's custom enter callback, guarding against re-entrance. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun performCustomEnter(node: FocusNode, direction: Int): FocusResult {
        // Mirrors performCustomExit, but runs onEnter and uses its own flag. Enter and exit guards
        // are kept apart, so an exit callback can still trigger an enter on the same node.
        if (!node.isProcessingEnter) {
            node.isProcessingEnter = true
            try {
                val properties = node.fetchProperties()
                val event = CustomFocusEvent(direction)
                val focusOwner = (NodeUtils.requireOwner(node) as OwnerView).getFocusOwner()
                val previous = (focusOwner as FocusController).activeNode
                (properties.onEnter as Function1<CustomFocusEvent, *>).invoke(event)
                val current = focusOwner.activeNode
                if (event.isCanceled) {
                    return FocusResult.Cancelled
                }
                // As with exit, only a move to another non-null active node during the callback
                // counts as a redirect.
                if (previous !== current && current != null) {
                    if (FocusRequestTokens.REDIRECT === FocusRequestTokens.CANCEL) {
                        return FocusResult.Cancelled
                    }
                    return FocusResult.Redirected
                }
            } finally {
                node.isProcessingEnter = false
            }
        }
        return FocusResult.None
    }

    // --- General Helpers ---

    /** Throws a [NullPointerException] with the given [message] if [value] is null. */
    @JvmStatic
    fun throwIfNull(value: Any?, message: String?) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * PlainItem maps to the single shared PlainStyle. DecoratedItem maps to a new DecoratedStyle.
     * Any other ItemKind subtype throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun ItemKind.toItemStyle(): ItemStyle {
        val style: ItemStyle
        if (this is PlainItem) {
            style = PlainStyle
        } else {
            if (this !is DecoratedItem) {
                throw NoWhenBranchMatchedException()
            }
            // Falls back to DecorationValue.DEFAULT both when the item has no decoration and when
            // the decoration returns a null value.
            val value = decoration?.value() ?: DecorationValue.DEFAULT
            style = DecoratedStyle(value, null)
        }
        return style
    }

    /**
     * The counter is set only on API level 29 and later. On older releases the value is dropped
     * with no error.
     */
    @JvmStatic
    fun setTraceCounter(value: Long, name: String?) {
        if (Build.VERSION.SDK_INT >= 29) {
            TraceCounters.setCounter(value, name)
        }
    }

    /** Logs [event] with the metadata entries whose values are not null. */
    @JvmStatic
    fun AnalyticsLogger.logEvent(event: AnalyticsEvent, vararg metadata: Entry) {
        val list = ArrayList<Entry>()
        for (item in metadata) {
            // Each entry's first element must be a String, or the cast throws. The second element
            // may be null, in which case the entry is skipped. Example: ("a", "x") and ("b", null)
            // log a map holding only a.
            val key = item.first as String
            val value = item.second as String?
            val entry = if (value != null) Entry(key, value) else null
            if (entry != null) {
                list.add(entry)
            }
        }
        AnalyticsLogger.log(this, event, CollectionUtils.toMap(list), null, 12)
    }

    /**
     * Looks up the crash reporter component from the application instance. It throws
     * NullPointerException with a message instead of returning null, so callers never need a null
     * check.
     */
    @JvmStatic
    fun crashReporter(): CrashReporter {
        val reporter = AppInstance.getInstance().get(CrashReporter::class.java) as CrashReporter?
        if (reporter == null) {
            throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
        return reporter
    }

    /**
     * Converts a task into a suspending call. A task that is already complete is answered at once:
     * an exception takes priority, then cancellation, then the result.
     */
    @JvmStatic
    suspend fun awaitTask(task: PendingTask): Any? {
        if (task.isComplete()) {
            val exception = task.getException()
            if (exception != null) {
                throw exception
            }
            if (task.canceled) {
                throw CancellationException("Task $task was cancelled normally.")
            }
            return task.getResult()
        }
        // For a task still running, the coroutine suspends and a completion listener holding the
        // continuation is registered. The DIRECT executor runs that listener on whichever thread
        // completes the task.
        return suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(TaskExecutors.DIRECT, ContinuationListener(11, continuation))
        }
    }

    /**
     * Builds a child-pages holder under the fixed key "DefaultChildPages". Two SerializerLambda
     * instances share one serializer: one with mode 0 for saving and one with mode 1 for
     * restoring. The shared pageStatus singleton is passed to the initial-pages, restore and
     * status lambdas, so all of them see the same status object.
     */
    @JvmStatic
    fun childPages(
        context: NavigationContext?,
        source: PagesSource?,
        serializer: KSerializer<*>?,
        initialPages: Action?,
        childFactory: Function2<*, *, *>?,
        flags: Int,
    ): ObservableValue {
        val pageStatus = DefaultPageStatus.INSTANCE
        val saveState = SerializerLambda(serializer, 0)
        val restoreState = SerializerLambda(serializer, 1)
        return ChildrenFactory.children(
            context,
            source,
            "DefaultChildPages",
            BoundCallback(6, initialPages, pageStatus),
            WrapperLambda(10, saveState),
            PagesRestoreLambda(restoreState, initialPages, pageStatus, 3),
            PageStatusLambda(0, pageStatus),
            ConstantLambda(8),
            PagesLambda(0),
            BackHandlerLambda(0, false),
            childFactory,
        )
    }

    @JvmStatic
    fun buildIterator(block: Function2<*, *, *>?): SequenceIterator {
        val iterator = SequenceIterator()
        // The iterator cannot advance until its first step is set. The coroutine built from the
        // block is therefore installed before the iterator is returned. The iterator itself is
        // passed as both of the first two arguments.
        iterator.setNextStep(Shared.createCoroutine(iterator, iterator, block))
        return iterator
    }

    // --- Layout/Math Helpers ---

    /**
     * Returns bit 0 set when the last row of the 4x4 matrix is (0, 0, 0, 1) and bit 1 set when its
     * upper-left 3x3 part is the identity.
     */
    @JvmStatic
    fun matrixFlags(values: FloatArray): Int {
        val size = values.size
        var flags = 0
        // Arrays shorter than 16 entries always give 0. Example: an identity matrix gives 3. A
        // matrix that only differs in values[12..14], such as a translation, fails the last-row
        // test and gives 2.
        if (size >= 16) {
            val upperIdentity = if (values[0] == 1.0f && values[1] == 0.0f && values[2] == 0.0f &&
                values[4] == 0.0f && values[5] == 1.0f && values[6] == 0.0f &&
                values[8] == 0.0f && values[9] == 0.0f && values[10] == 1.0f
            ) 1 else 0
            if (values[12] == 0.0f && values[13] == 0.0f && values[14] == 0.0f && values[15] == 1.0f) {
                flags = 1
            }
            flags = flags or (upperIdentity shl 1)
        }
        return flags
    }

    /**
     * Returns false only for the one reserved packed value compared here. Every other packed size
     * counts as specified.
     */
    @JvmStatic
    fun isSpecified(value: Long): Boolean {
        return !PackedSize.areEqual(value, 9223372034707292159L)
    }

    // --- Theme Helpers ---

    private fun currentColors(composer: RuntimeComposer): AppColors {
        // Prefers colors provided through the composition. When none are provided, builds them
        // with the provided factory, using the explicit theme mode or, if that is null, the mode
        // resolved from the system.
        var colors = composer.consume(ColorLocals.COLORS) as AppColors?
        if (colors == null) {
            val factory = composer.consume(ColorLocals.FACTORY) as ColorFactory
            val mode = composer.consume(ThemeLocals.MODE) as ThemeMode?
            colors = factory.create(mode ?: SystemThemes.resolveMode(composer), composer)
        }
        return colors
    }

    /** Picks one of the three values according to the current theme mode. */
    @JvmStatic
    fun themedColor(first: Long, second: Long, third: Long, composer: Composer): Long {
        val modeLocal = ThemeLocals.MODE
        val composerImpl = composer as RuntimeComposer
        val mode = composerImpl.consume(modeLocal) as ThemeMode?
        return when ((mode ?: SystemThemes.resolveMode(composerImpl)).ordinal) {
            0 -> first
            1 -> second
            2 -> third
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // --- Modifier Helpers ---

    @JvmStatic
    fun overlayBackground(composer: Composer, modifier: Modifier): Modifier {
        // Remembers one DrawLambda in a cached group, so every recomposition passes the same draw
        // callback instance and the resulting modifier compares equal.
        val composerImpl = composer as RuntimeComposer
        var cached = GroupHelpers.startCachedGroup(composerImpl, 1948184749, 1849434622)
        if (cached === Composer.Empty) {
            cached = DrawLambda(9)
            composerImpl.updateRememberedValue(cached)
        }
        val onDraw = cached as Function1<*, *>
        // The two end calls close the groups opened by startCachedGroup with its two keys.
        // Removing either one leaves the composer's groups unbalanced.
        composerImpl.end(false)
        val result = a_2.b(modifier, onDraw)
        composerImpl.end(false)
        return result
    }

    @JvmStatic
    fun Modifier.blurredBackground(
        hazeState: BlurState,
        connection: ConnectionStatus?,
        composer: Composer,
        flags: Int,
    ): Modifier {
        // Uses a replace group so the animation state stays tied to this call site across
        // recompositions.
        val composerImpl = composer as RuntimeComposer
        composerImpl.startReplaceGroup(-295096984)
        // Bit 2 of flags means the connection argument was left at its default, which is treated
        // as Disconnected. Otherwise the connection must be non-null, or the !! throws.
        val ordinal = (if ((flags and 2) != 0) ConnectionStatus.Disconnected else connection!!).ordinal
        // The overlay alpha targets 0.4 for ordinal 1, 0.6 for ordinal 3 and 0.75 otherwise. The
        // value is animated, so a status change fades instead of jumping. Example: ordinal 3
        // animates toward 0.6.
        val alpha = AnimationStates.animateFloat(
            if (ordinal != 1) (if (ordinal != 3) 0.75f else 0.6f) else 0.4f,
            null,
            null,
            composerImpl,
            0,
            30
        )
        val tint = ThemeDefaults.hazeTint(composerImpl)
        val background = currentColors(composerImpl).backgroundColor
        // Applies the animated alpha to the theme's background color. The result becomes the
        // overlay color of the blur style given to Components.haze.
        val overlayColor = ColorValue.withAlpha((alpha.getValue() as Number).toFloat(), background)
        val result = Components.haze(this, hazeState, tint, BlurStyle(overlayColor), 0.0f, false, 0.0f, null, 120)
        composerImpl.end(false)
        return result
    }

    @JvmStatic
    fun Modifier.fadingEdge(brush: BrushSpec?): Modifier {
        // An alpha just below 1 makes the graphics layer render on its own. The brush drawing
        // added after it is then composited against the layer's content.
        return a_2.b(graphicsLayer(alpha = 0.99f), BrushDrawLambda(brush, 0))
    }

    // --- Conversation UI ---

    @JvmStatic
    fun ScreenScope.conversationScreen(
        component: ConversationComponent,
        hazeState: BlurState?,
        contentPadding: ContentPadding,
        isOverlay: Boolean,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // Lays out the conversation scaffold with top bar, bottom slot and body. Below the
        // scaffold it shows the voice prompt dialog.
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(-321501461)
        // Each parameter owns three bits of changed, starting at bit 1. The value 4 in a slot
        // means different and 2 means the same. A slot the caller already filled is trusted, and
        // only empty slots are compared here.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(this)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // The top bit of a slot, 0x40 here, tells the composer to compare by instance instead
            // of equality. This is used when the argument's stability is uncertain.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(hazeState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(contentPadding)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(isOverlay)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 131072 else 65536)
        }
        // The mask picks bit 0 plus the low bit of each of the six slots. Skipping happens only
        // when every slot reports same and the composer is skipping.
        if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Subscribes to the voice store state, so the screen recomposes when voice activity
            // changes.
            val voiceState = FlowStates.subscribe(component.voice().store().getState(), composerImpl)
            // Shifts the dirty bits so the component's slot lines up with the first slot of
            // componentEffects.
            ScreenLayouts.componentEffects(component, composerImpl, (dirty shr 3) and 0xe)
            val voiceActive = (voiceState.getValue() as VoiceState).isActive
            // Each slot lambda is remembered under a fixed key, so the scaffold gets stable
            // instances across recompositions. The voiceActive flag goes in the position shown.
            ScreenLayouts.scaffold(
                modifier,
                ComposableLambdas.remember(-14224517, ConversationTopSlot(isOverlay, hazeState, component, 0), composerImpl),
                ComposableLambdas.remember(1149356668, PairLambda(2, component, hazeState), composerImpl),
                null,
                null,
                0,
                voiceActive,
                null,
                null,
                null,
                false,
                false,
                null,
                ComposableLambdas.remember(564699505, ConversationBodySlot(contentPadding, this, hazeState, component), composerImpl),
                composerImpl,
                ((dirty shr 15) and 0xe) or 0x1b0,
                3072,
                8120,
            )
            // The prompt dialog is composed after the scaffold, outside its slots.
            promptDialog(component.voice().dialogs, composerImpl, 0)
        }
        // The restart lambda keeps the original changed value, so a recomposition scope replays
        // this exact call.
        composerImpl.endRestartGroup()?.updateBlock =
            ConversationScreenRestart(this, component, hazeState, contentPadding, isOverlay, modifier, changed, 0)
    }

    @JvmStatic
    fun ScreenScope.conversationColumn(
        hazeState: BlurState?,
        insets: LayoutInsets?,
        component: ConversationComponent,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // Emits a Box-measured layout node holding the model selector, the voice status bar, a
        // pages component with a menu, and the voice overlay.
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(-1560137293)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(this)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(hazeState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(insets)) 256 else 128)
        }
        // OR-ing in 0x6000 marks the modifier slot as static, so it never forces recomposition.
        // The skip mask 0x2493 then checks bit 0 and the low bits of all five slots.
        val dirty2 = (if ((changed and 0xc00) == 0) {
            dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 2048 else 1024)
        } else {
            dirty
        }) or 0x6000
        val resultModifier: Modifier?
        if ((dirty2 and 0x2493) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val measurePolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentLocals()
            val materialized = ModifierMaterializer.materialize(composerImpl, Modifier)
            val constructor = UiNodeSetters.CONSTRUCTOR
            // Creates a node while inserting and reuses the current node otherwise. The setters
            // then apply measure policy, locals and modifier. The key hash is written only when
            // inserting or when it differs from the remembered one.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeUtils.set(composerImpl, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY)
            RuntimeUtils.set(composerImpl, locals, UiNodeSetters.SET_LOCALS)
            val setKeyHash = UiNodeSetters.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeUtils.set(composerImpl, materialized, UiNodeSetters.SET_MODIFIER)
            val modelState =
                RuntimeUtils.collectAsState(component.modelState(), null, composerImpl, 0, 1).getValue() as ModelSelectorState
            composerImpl.startReplaceGroup(5004770)
            val componentBits = dirty2 and 0x1c00
            // The bound reference is rebuilt only when the component slot says different (2048)
            // or, for an uncertain-stability argument, the instance changed. Otherwise the
            // selector keeps receiving the same callback object.
            val modelEventInvalid =
                componentBits == 2048 || ((dirty2 and 0x1000) != 0 && composerImpl.changedInstance(component))
            var cachedModelEvent = composerImpl.rememberedValue()
            if (modelEventInvalid || cachedModelEvent === Composer.Empty) {
                cachedModelEvent = component::onGrokModelEvent
                composerImpl.updateRememberedValue(cachedModelEvent)
            }
            val onModelEvent = cachedModelEvent as Function1<*, *>
            composerImpl.end(false)
            val selectorModifier = d_2.c(Modifier, 1.0f)
            // Passes the hazeState bits through in slot 1. It adds 0x180 to mark slot 2, which
            // holds the freshly built fill modifier, as static.
            val flags = (dirty2 and 0x70) or 0x180
            ModelSelectors.modelSelector(modelState, hazeState, selectorModifier, onModelEvent, composerImpl, flags)
            VoiceViews.statusBar(component.voice(), hazeState, d_2.c(Modifier, 1.0f), composerImpl, flags)
            val pages = component.pages()
            val defaultItems = AppResources.defaultMenuItems()
            val extraItems = Shared.menuItems()
            val menuItems = MenuSection(1, defaultItems, extraItems)
            composerImpl.startReplaceGroup(5004770)
            // Applies the same rule as the model callback, so the menu selection lambda survives
            // recompositions until the component changes.
            val selectionInvalid =
                componentBits == 2048 || ((dirty2 and 0x1000) != 0 && composerImpl.changedInstance(component))
            var cachedSelection = composerImpl.rememberedValue()
            if (selectionInvalid || cachedSelection === Composer.Empty) {
                cachedSelection = ComponentLambda(1, component)
                composerImpl.updateRememberedValue(cachedSelection)
            }
            val onItemSelected = cachedSelection as Function1<*, *>
            composerImpl.end(false)
            val menu = ModifierTransforms.buildMenu(menuItems, onItemSelected, 2)
            val pagesModifier = d_2.c(Modifier, 1.0f)
            // The content lambda is created fresh in each composition, and its fields are filled
            // after construction. All four must be set before Components.pages uses it.
            val pageContent = PageContentLambda(0)
            pageContent.component = component
            pageContent.insets = insets
            pageContent.hazeState = hazeState
            pageContent.scope = this
            Components.pages(pages, pagesModifier, menu, pageContent, composerImpl, 48)
            // The insets slot (0x380) of this call sits where the overlay's third parameter,
            // insets, also has its slot. The bits can therefore be forwarded unshifted.
            VoiceViews.overlay(component.voice(), null, insets, composerImpl, dirty2 and 0x380)
            // end(true) closes the node started with startReusableNode. Every child above must be
            // emitted before this call.
            composerImpl.end(true)
            resultModifier = Modifier
        }
        composerImpl.endRestartGroup()?.updateBlock =
            ConversationColumnRestart(this, hazeState, insets, component, resultModifier, changed, 0)
    }

    @JvmStatic
    fun conversationTopBar(
        changed: Int,
        component: ConversationComponent,
        composer: Composer,
        modifier: Modifier?,
        hazeState: BlurState?,
    ) {
        // Builds the top bar. Its background switches between a plain overlay while voice is
        // active and a blurred background otherwise. The changed mask comes first in this
        // function's parameter list.
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(898802319)
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(hazeState)) 4 else 2) else changed
        val dirty2 = (if ((changed and 0x30) == 0) {
            dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 32 else 16)
        } else {
            // OR-ing in 0x180 marks the modifier slot as static, so the skip check at 0x93 depends
            // only on hazeState and component.
            dirty
        }) or 0x180
        val resultModifier: Modifier?
        if ((dirty2 and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val topBarState = RuntimeUtils.collectAsState(component.topBarState(), null, composerImpl, 0, 1)
            val voiceState = RuntimeUtils.collectAsState(component.voice().store().getState(), null, composerImpl, 0, 1)
            val voiceActive = (voiceState.getValue() as VoiceState).isActive
            val connection = (voiceState.getValue() as VoiceState).connection
            composerImpl.startReplaceGroup(460618644)
            val tagged = Modifier.testTag("conversation_top_bar")
            val background: Modifier
            // Each branch has its own replace group key, so switching between the two backgrounds
            // replaces the group instead of reusing mismatched state.
            if (voiceActive) {
                composerImpl.startReplaceGroup(760719378)
                background = overlayBackground(composerImpl, tagged)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(760784571)
                // When voice is inactive the blurred path runs, so hazeState must be non-null
                // there or the !! throws. flags 0 means the connection is passed explicitly.
                background = tagged.blurredBackground(hazeState!!, connection, composerImpl, 0)
                composerImpl.end(false)
            }
            composerImpl.end(false)
            val padded = Insets.topBarInsets(background)
            val arrangement = Arrangements.TOP
            val measurePolicy = Columns.measurePolicy(arrangement, Alignments.START, composerImpl, 0)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentLocals()
            val materialized = ModifierMaterializer.materialize(composerImpl, padded)
            val constructor = UiNodeSetters.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeUtils.set(composerImpl, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY)
            RuntimeUtils.set(composerImpl, locals, UiNodeSetters.SET_LOCALS)
            val setKeyHash = UiNodeSetters.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeUtils.set(composerImpl, materialized, UiNodeSetters.SET_MODIFIER)
            composerImpl.startReplaceGroup(-1908381955)
            // While voice is active the content uses the overlay palette color, because the
            // background is the plain overlay rather than the themed blur.
            val contentColor = if (voiceActive) {
                Palette.OVERLAY_CONTENT
            } else {
                currentColors(composerImpl).contentColor
            }
            composerImpl.end(false)
            val barColor = currentColors(composerImpl).barColor
            // The container is transparent, so the background modifier built above shows through
            // the app bar.
            val containerColor = ColorValue.TRANSPARENT
            Components.topAppBar(
                null,
                null,
                ComposableLambdas.remember(-146162751, TopBarTitleSlot(component, contentColor), composerImpl),
                containerColor,
                0L,
                barColor,
                true,
                false,
                ComposableLambdas.remember(-217875936, TopBarActionsSlot(component, contentColor, topBarState), composerImpl),
                composerImpl,
                819465600,
                275,
            )
            composerImpl.end(true)
            resultModifier = Modifier
        }
        composerImpl.endRestartGroup()?.updateBlock = RestartLambda(hazeState, component, resultModifier, changed, 5)
    }

    @JvmStatic
    fun keyboardButton(
        onEvent: Function1<*, *>,
        modifier: Modifier?,
        color: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Shows a keyboard icon button. Bit 4 of defaults means color was not supplied, in which
        // case the current content color is used. OR-ing in 0x30 marks the modifier slot as
        // static.
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(110373821)
        var tint = color
        var dirty = (if ((changed and 6) == 0) (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x180) == 0) {
            // A defaulted color is never compared and counts as same (128), because its value is
            // only known after the defaults block.
            dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changedLong(tint)) 256 else 128)
        }
        val resultModifier: Modifier?
        if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
        } else {
            composerImpl.startDefaults()
            // Bit 0 of changed marks a replay whose defaults are still valid. In that case the
            // stored values are kept instead of being computed again.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    // Clears the color slot once the tint comes from the default. The skip check
                    // then does not treat the computed tint as a caller-supplied argument.
                    dirty = dirty and 0x380.inv()
                }
                resultModifier = modifier
            } else {
                resultModifier = Modifier
                if ((defaults and 4) != 0) {
                    tint = currentColors(composerImpl).contentColor
                    dirty = dirty and 0x380.inv()
                }
            }
            composerImpl.endDefaults()
            val keyboard = composerImpl.consume(PlatformLocals.KEYBOARD_CONTROLLER) as KeyboardController?
            val icon = AppIcons.KEYBOARD
            val description = Shared.string(composerImpl, 2131821824)
            composerImpl.startReplaceGroup(-1633490746)
            // The click callback is rebuilt when onEvent's slot says different (4) or when the
            // keyboard controller changes. It may be null.
            val invalid = ((dirty and 0xe) == 4) or composerImpl.changed(keyboard)
            var cached = composerImpl.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = BoundCallback(1, onEvent, keyboard)
                composerImpl.updateRememberedValue(cached)
            }
            val onClick = cached as Action
            composerImpl.end(false)
            // Moves the slots into iconButton's layout. Tint bits 7 to 9, shifted left by 3, land
            // at 10 to 12. Modifier bits 4 to 6, shifted left by 9, land at 13 to 15.
            iconButton(icon, description, onClick, tint, resultModifier, composerImpl, ((dirty shl 3) and 0x1c00) or ((dirty shl 9) and 0xe000))
        }
        composerImpl.endRestartGroup()?.updateBlock = KeyboardButtonRestart(onEvent, resultModifier, tint, changed, defaults)
    }

    /** Shows an icon for a known [state] and a text button when [state] is false. */
    @JvmStatic
    fun statusButton(
        state: Boolean?,
        onEvent: Function1<*, *>,
        modifier: Modifier?,
        color: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Slot 2 is marked static with 0x180, and bit 8 of defaults marks a defaulted color. The
        // skip mask 0x493 covers bit 0 and slots 0 to 3.
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(-919473388)
        var tint = color
        val dirty1 = if ((changed and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or changed else changed
        var dirty = (if ((changed and 0x30) == 0) dirty1 or (if (composerImpl.changedInstance(onEvent)) 32 else 16) else dirty1) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.changedLong(tint)) 2048 else 1024)
        }
        val resultModifier: Modifier?
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                resultModifier = modifier
            } else {
                resultModifier = Modifier
                if ((defaults and 8) != 0) {
                    tint = currentColors(composerImpl).contentColor
                    dirty = dirty and 0x1c00.inv()
                }
            }
            composerImpl.endDefaults()
            // There are three separate branches, for null, true and false. Each has its own group
            // key and its own StatusClickLambda index, so switching state replaces content instead
            // of reusing the other branch's remembered click.
            if (state != null) {
                composerImpl.startReplaceGroup(1269962183)
                if (state) {
                    composerImpl.startReplaceGroup(1269977714)
                    val icon = AppIcons.ENABLED
                    composerImpl.startReplaceGroup(5004770)
                    // The remembered click is rebuilt only when onEvent's slot reports different
                    // (32).
                    val invalid = (dirty and 0x70) == 32
                    var cached = composerImpl.rememberedValue()
                    if (invalid || cached === Composer.Empty) {
                        cached = StatusClickLambda(onEvent, 0)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val onClick = cached as Action
                    composerImpl.end(false)
                    // Tint stays in slot 3, and 0x30 marks the null description as static. The
                    // modifier moves from slot 2 (bits 7 to 9), shifted left by 6, into
                    // iconButton's slot 4 (bits 13 to 15).
                    iconButton(icon, null, onClick, tint, resultModifier, composerImpl, (dirty and 0x1c00) or 0x30 or ((dirty shl 6) and 0xe000))
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1270265673)
                    val label = Shared.string(composerImpl, 2131820999)
                    val style = ButtonStyle()
                    val padded = c_2.o(resultModifier, 6f, 0.0f, 0.0f, 0.0f, 14)
                    composerImpl.startReplaceGroup(5004770)
                    val invalid = (dirty and 0x70) == 32
                    var cached = composerImpl.rememberedValue()
                    if (invalid || cached === Composer.Empty) {
                        cached = StatusClickLambda(onEvent, 1)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val onClick = cached as Action
                    composerImpl.end(false)
                    M1_2.d(padded, label, null, style, null, null, null, null, false, onClick, composerImpl, 0, 500)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1270567768)
                val icon = AppIcons.DEFAULT
                composerImpl.startReplaceGroup(5004770)
                val invalid = (dirty and 0x70) == 32
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = StatusClickLambda(onEvent, 2)
                    composerImpl.updateRememberedValue(cached)
                }
                val onClick = cached as Action
                composerImpl.end(false)
                iconButton(icon, null, onClick, tint, resultModifier, composerImpl, (dirty and 0x1c00) or 0x30 or ((dirty shl 6) and 0xe000))
                composerImpl.end(false)
            }
        }
        composerImpl.endRestartGroup()?.updateBlock = StatusButtonRestart(state, onEvent, resultModifier, tint, changed, defaults, 0)
    }

    /** Draws [icon], flipped horizontally in right-to-left layouts when mirroring applies. */
    @JvmStatic
    fun themedIcon(
        icon: AppIcon,
        contentDescription: String?,
        modifier: Modifier?,
        color: Long,
        mirror: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(946962024)
        var tint = color
        var mirrorInRtl = mirror
        // The icon's slot uses instance comparison when bit 3 of changed is set, and equality
        // otherwise.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(icon) else composerImpl.changedInstance(icon)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(contentDescription)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var resultModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            resultModifier = modifier
        } else if ((changed and 0x180) == 0) {
            resultModifier = modifier
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        } else {
            resultModifier = modifier
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.changedLong(tint)) 2048 else 1024)
        }
        val mirrorDefault = defaults and 0x10
        if (mirrorDefault != 0) {
            // A defaulted mirror flag is likewise static and is set to false in the defaults
            // block.
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(mirrorInRtl)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resultModifier = Modifier
                }
                if ((defaults and 8) != 0) {
                    composerImpl.startReplaceGroup(-1935568138)
                    // The default tint is read from the material content color local inside its
                    // own replace group.
                    tint = (composerImpl.consume(MaterialLocals.CONTENT_COLOR) as ColorValue).value
                    composerImpl.end(false)
                    dirty = dirty and 0x1c00.inv()
                }
                if (mirrorDefault != 0) {
                    mirrorInRtl = false
                }
            }
            composerImpl.endDefaults()
            composerImpl.startReplaceGroup(-502554070)
            // The icon flips only in a right-to-left layout, and only if either the caller asked
            // for mirroring or the icon is marked autoMirror. Example: an autoMirror icon in a
            // left-to-right layout is not flipped.
            val flip = !((!mirrorInRtl && !icon.autoMirror) ||
                composerImpl.consume(PlatformLocals.LAYOUT_DIRECTION) !== Direction.Rtl)
            composerImpl.end(false)
            // Scaling by -1 on the x axis mirrors the icon horizontally. The transform is appended
            // after the caller's modifier.
            val transform = if (flip) ModifierTransforms.scale(-1.0f, 1.0f, Modifier) else Modifier
            // Forwards only the description and tint slots (0x1c70). The painter is a new
            // argument, so the icon's slot does not describe it.
            Icons.icon(
                AppResources.painter(icon.resource, composerImpl, 0),
                contentDescription,
                resultModifier!!.then(transform),
                tint,
                composerImpl,
                dirty and 0x1c70,
                0
            )
        }
        composerImpl.endRestartGroup()?.updateBlock =
            ThemedIconRestart(icon, contentDescription, resultModifier, tint, mirrorInRtl, changed, defaults)
    }

    @JvmStatic
    fun iconButton(
        icon: AppIcon?,
        contentDescription: String?,
        onClick: Action?,
        tint: Long,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // All five parameters are tracked. The skip test checks bit 0 and the low bit of each
        // slot.
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(-738816250)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(icon) else composerImpl.changedInstance(icon)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedLong(tint)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The onClick slot (bits 7 to 9) shifts right by 6 into slot 0. The modifier slot
            // (bits 13 to 15) shifts right by 9 into slot 1. 0x180000 marks the remembered content
            // lambda, the seventh parameter, as static.
            IconButtons.iconButton(
                onClick,
                modifier,
                false,
                null,
                null,
                null,
                ComposableLambdas.remember(-80005724, IconButtonContent(icon, contentDescription, tint), composerImpl),
                composerImpl,
                ((dirty shr 6) and 0xe) or 0x180000 or ((dirty shr 9) and 0x70),
                60
            )
        }
        composerImpl.endRestartGroup()?.updateBlock =
            IconButtonRestart(icon, contentDescription, onClick, tint, modifier, changed)
    }

    @JvmStatic
    fun imageTabPromo(
        imageTabVariant: ImageTabVariant,
        onDismiss: Action,
        onCtaClick: Action,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(-110139898)
        // The variant is compared by its ordinal through changedInt, so only a different enum
        // constant counts as a change.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInt(imageTabVariant.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onCtaClick)) 256 else 128)
        }
        val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changed(modifier)) 2048 else 1024) else dirty
        if ((dirty2 and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The promo sheet is wrapped in the default theme provider. Its content is a
            // remembered lambda that receives all four arguments.
            ThemeWrapper.DEFAULT.provide(
                ComposableLambdas.remember(
                    -1517556418,
                    PromoSheetContent(onDismiss, modifier, imageTabVariant, onCtaClick, 1),
                    composerImpl
                ),
                composerImpl,
                6
            )
        }
        composerImpl.endRestartGroup()?.updateBlock =
            PromoRestartLambda(imageTabVariant, onDismiss, onCtaClick, modifier, changed)
    }

    /** Shows the dialog for the prompt currently held by [dialogs], if any. */
    @JvmStatic
    fun promptDialog(dialogs: DialogHost?, composer: Composer, changed: Int) {
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(-385628359)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(dialogs)) 4 else 2) or changed else changed
        // There is a single tracked parameter, so only bit 0 and slot 0's low bit decide whether
        // to skip.
        if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // dialogs must be non-null here. The current prompt is collected as state, so showing
            // or clearing a prompt recomposes this function.
            val prompt = RuntimeUtils.collectAsState(dialogs!!.state, null, composerImpl, 0, 1).getValue() as Prompt?
            if (prompt != null) {
                val request = prompt as PromptRequest
                val kind = request.kind() as VoicePrompt?
                if (kind is PermissionPrompt) {
                    composerImpl.startReplaceGroup(235604809)
                    PermissionDialogs.show(kind.permission, request.onConfirm(), request.onDismiss(), null, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    if (kind !is RationalePrompt) {
                        throw GroupHelpers.endWithError(2085807828, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(235940384)
                    val onConfirm = request.onConfirm()
                    val onDismiss = request.onDismiss()
                    val isPermanent = kind.isPermanent()
                    val message: String
                    // A permanent rationale and a temporary one read different string resources,
                    // each inside its own group key.
                    if (isPermanent) {
                        message = GroupHelpers.stringInGroup(composerImpl, 2085828673, 2131821083, composerImpl, false)
                    } else {
                        if (isPermanent) {
                            throw GroupHelpers.endWithError(2085826757, composerImpl, false)
                        }
                        message = GroupHelpers.stringInGroup(composerImpl, 2085832439, 2131821082, composerImpl, false)
                    }
                    Dialogs.alert(onConfirm, onDismiss, null, message, composerImpl, 0)
                    composerImpl.end(false)
                }
            }
        }
        composerImpl.endRestartGroup()?.updateBlock = RestartCallback(dialogs, changed, 1)
    }

    @JvmStatic
    fun transitionHost(
        host: HostState?,
        transition: AnimationTransition,
        content: ComposableBlock?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(955120261)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(host)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(transition)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Keeps the latest host and transition in updated state holders, so the remembered
            // scope reads current values without being rebuilt on every change.
            val hostState = RuntimeUtils.rememberUpdated(host, composerImpl)
            val shifted = dirty shr 3
            val transitionState = RuntimeUtils.rememberUpdated(transition, composerImpl)
            composerImpl.startReplaceGroup(1408895207)
            // The scope is rebuilt only if either holder object changes, not when the values
            // inside them change.
            val invalid = composerImpl.changed(hostState) or composerImpl.changed(transitionState)
            var cached = composerImpl.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = TransitionScope(hostState, transitionState)
                composerImpl.updateRememberedValue(cached)
            }
            val scope = cached as TransitionScope
            composerImpl.end(false)
            // Shifting right by 3 and masking 0x70 passes on the bits that described content in
            // this call. content must be non-null.
            content!!.invoke(scope, composerImpl, shifted and 0x70)
        }
        composerImpl.endRestartGroup()?.updateBlock = TransitionHostRestart(host, transition, content, changed, 0)
    }

    // --- String Helpers ---

    @JvmStatic
    fun unitScale(): TextUnitScale = TextUnitScale(1.0f, 1.0f)

    /**
     * Cuts the sequence between the start and end read from the packed range. subSequence throws
     * if either index lies outside the sequence or if start is greater than end.
     */
    @JvmStatic
    fun substringByRange(range: Long, sequence: CharSequence): String =
        sequence.subSequence(TextRanges.start(range), TextRanges.end(range)).toString()

    /** Packs [start] into the high and [end] into the low 32 bits. */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long {
        // Negative positions are reported through Checks.fail before packing.
        if (start < 0 || end < 0) {
            Checks.fail("start and end cannot be negative. [start: $start, end: $end]")
        }
        // The end is masked to 32 bits so the sign bit cannot spread into the start half. Example:
        // start 2 and end 5 give 0x0000000200000005.
        return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
    }

    /** Clamps both ends of the packed [range] to `0..length`, returning [range] itself if unchanged. */
    @JvmStatic
    fun coerceRange(length: Int, range: Long): Long {
        // The start comes from the high 32 bits, and negative values are raised to 0 and then
        // capped at length.
        val start = (range shr 32).toInt()
        var coercedEnd = 0
        var coercedStart = if (start < 0) 0 else start
        if (coercedStart > length) {
            coercedStart = length
        }
        // The end comes from the low 32 bits. A negative end leaves coercedEnd at 0, and the
        // result is then capped at length.
        val end = (0xffffffffL and range).toInt()
        if (end >= 0) {
            coercedEnd = end
        }
        val limitedEnd = if (coercedEnd <= length) coercedEnd else length
        // When nothing changed, the same value is returned without repacking. Example: length 4
        // with start 2 and end 9 gives packRange(2, 4). Length 10 returns the input unchanged.
        if (coercedStart == start && limitedEnd == end) {
            return range
        }
        return packRange(coercedStart, limitedEnd)
    }
}
