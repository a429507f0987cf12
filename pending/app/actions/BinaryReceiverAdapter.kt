/*
 * Adapts two-argument calls to one of several behaviours, chosen by the integer x fixed at
 * construction. invoke casts both arguments, and for most values of x the receiver, to the types
 * that behaviour expects, runs it and returns its result, or Unit when there is none. Values 0 to
 * 6 each have their own branch: panel range updates, lane lookups, building task and history child
 * components, text matching and a serialization element check. Any other value falls through to
 * ValueCombiner.combine. Only x and the receiver are kept, so a wrong type for the chosen x fails
 * at the cast when invoke runs.
 */
package app.actions

import app.account.AccountStore
import app.adapters.ConversationListCallbacks
import app.callbacks.ComponentCallback
import app.chats.ChatRepository
import app.clock.SystemClock
import app.config.AppConfig
import app.context.ChildContext
import app.conversations.ConversationStore
import app.events.EventSink
import app.functions.EditorNavigation
import app.history.ConversationListChild
import app.history.ConversationListConfig
import app.grok.history.DefaultHistoryComponent
import app.history.HistoryChild
import app.history.HistoryConfig
import app.history.SearchChild
import app.grok.history.SearchConfig
import app.history.data.HistoryRepository
import app.history.data.HistorySettings
import app.lambdas.TaskDetailsNavigation
import app.merge.ValueCombiner
import app.pages.EditorCloseCallback
import app.platform.PlatformServices
import app.search.DefaultSearchComponent
import app.search.SearchIndex
import app.tasks.TaskDetailsChild
import app.tasks.TaskDetailsConfig
import app.tasks.TaskEditorChild
import app.tasks.TaskEditorConfig
import app.tasks.TaskNavigationReference
import app.tasks.TasksConfig
import app.tasks.TasksRootComponent
import app.tasks.data.TasksRepository
import app.tasks.details.DefaultTaskDetailsComponent
import app.tasks.editor.DefaultTaskEditorComponent
import app.tasks.model.TaskUpdates
import app.text.TextMatcher
import app.ui.library.ConversationControllerProvider
import app.ui.library.DefaultConversationListComponent
import app.ui.library.MediaControllerProvider
import app.ui.library.PinnedConversationControllerProvider
import kotlin.jvm.functions.Function2
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The constructor forwards arity, flags, owner, boundReceiver, name and signature to the base
 * class in a different order from its own parameter list. x is kept only here and picks the branch
 * inside invoke.
 */
class BinaryReceiverAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val x: Int,
) : kotlin.jvm.internal.j_2(
    arity,
    flags,
    owner,
    boundReceiver,
    name,
    signature,
),
    Function2<Any?, Any?, Any?>
{
    /**
     * Both parameters are untyped, so callers must pass exactly the types that the branch for this
     * adapter's x casts to.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (x) {
            0 -> {
                // Only the a values of the two arguments reach setRange, start first and end
                // second.
                val start = p1 as w3.e_2
                val end = p2 as w3.e_2
                (this.receiver as PanelController).setRange(start.a, end.a)
                return Unit
            }
            1 -> {
                // Fills one entry per lane around the given item. Earlier lanes come from walking
                // backwards with laneInfo.d, the item's own lane holds the item itself, and each
                // later lane gets the next index that laneInfo.a(index, lane) accepts.
                var itemIndex = (p1 as Number).toInt()
                val laneCount = (p2 as Number).toInt()
                val state = this.receiver as E2.C_2
                val result = IntArray(laneCount)
                (state.d.value as E2.r_2).j.I(itemIndex)
                val laneInfo = state.e
                laneInfo.c(itemIndex + laneCount)
                val lane = laneInfo.f(itemIndex)
                // -1 and -2 mark items without an assigned lane
                var currentLane =
                    if (lane != -2 && lane != -1) {
                        // A negative lane other than -1 or -2 is passed to y2.a_2.a along with a
                        // message, and the value still goes on into Math.min below.
                        if (lane < 0) {
                            y2.a_2.a("Expected positive lane number, got $lane instead.")
                        }
                        Math.min(lane, laneCount)
                    } else {
                        0
                    }
                // Walk the lanes before the item's lane backwards
                var previous = itemIndex
                var laneIndex = currentLane - 1
                // Each lookup starts from the index found for the lane above it, so the lookups
                // chain. For example, item 5 in lane 2 may give 3 for lane 1, and lane 0 then asks
                // d(3, 0).
                while (-1 < laneIndex) {
                    previous = laneInfo.d(previous, laneIndex)
                    result[laneIndex] = previous
                    if (previous == -1) {
                        // Once a lane reports -1, every lower lane is set to -1 without further
                        // lookups. fill's upper bound is exclusive, so result[laneIndex] keeps the
                        // -1 just stored.
                        result.fill(-1, 0, laneIndex)
                        break
                    }
                    laneIndex--
                }
                result[currentLane] = itemIndex
                // Search forward for the first item of each following lane
                while (++currentLane < laneCount) {
                    itemIndex++
                    val end = laneInfo.a + laneInfo.b.size
                    while (true) {
                        if (itemIndex < end) {
                            if (!laneInfo.a(itemIndex, currentLane)) {
                                itemIndex++
                                continue
                            }
                        } else {
                            // Past the bound, the lane records end itself, and every remaining
                            // lane does too. With end 7, the item at 5 and no match at 6, the next
                            // lane records 7.
                            itemIndex = laneInfo.a + laneInfo.b.size
                        }
                        result[currentLane] = itemIndex
                        break
                    }
                }
                return result
            }
            2 -> {
                // The when here is an expression with no else, so it compiles only while it covers
                // every TasksConfig subtype. A new config type needs its own branch.
                val config = p1 as TasksConfig
                val context = p2 as ChildContext
                val component = this.receiver as TasksRootComponent
                val child: Any =
                    when (config) {
                        is TaskDetailsConfig -> {
                            val navigation = component.slotNavigation
                            // The dismiss reference binds component.slotNavigation as its
                            // receiver. It differs from the editor branch's reference only in its
                            // last argument, 0 here and 1 there.
                            val dismiss =
                                TaskNavigationReference(
                                    0,
                                    navigation,
                                    K8.f_2::class.java,
                                    "dismiss",
                                    "dismiss(Lcom/arkivanov/decompose/router/slot/SlotNavigator;Lkotlin/jvm/functions/Function1;)V",
                                    1,
                                    0,
                                )
                            val callback = ComponentCallback(6, component)
                            val sink = component.host.eventSink as EventSink
                            // Details navigation bundles dismiss, ComponentCallback(6, component)
                            // and the host's eventSink cast to EventSink.
                            val detailsNavigation = TaskDetailsNavigation(dismiss, callback, sink)
                            val detailsFactory = component.detailsFactory
                            val task = config.task
                            val factory = detailsFactory.componentFactory
                            // The repository and coroutine context come from provider get() calls
                            // made each time a child is created. Nothing is cached in this
                            // adapter.
                            val repository = factory.repositoryProvider.get() as TasksRepository
                            val coroutineContext = factory.contextProvider.get() as kotlin.coroutines.CoroutineContext
                            TaskDetailsChild(
                                DefaultTaskDetailsComponent(context, task, detailsNavigation, repository, coroutineContext),
                            )
                        }
                        is TaskEditorConfig -> {
                            val navigation = component.slotNavigation
                            val dismiss =
                                TaskNavigationReference(
                                    0,
                                    navigation,
                                    K8.f_2::class.java,
                                    "dismiss",
                                    "dismiss(Lcom/arkivanov/decompose/router/slot/SlotNavigator;Lkotlin/jvm/functions/Function1;)V",
                                    1,
                                    1,
                                )
                            // The close callback and the editor navigation receive their numeric
                            // first arguments, 9 and 22, unchanged.
                            val closeCallback = EditorCloseCallback(9, component)
                            val editorNavigation = EditorNavigation(22, dismiss, closeCallback)
                            val factory = component.editorFactory.componentFactory
                            val repository = factory.repositoryProvider.get() as TasksRepository
                            // Each editor child gets a new SystemClock, while AppConfig comes from
                            // the factory's configFactory.instance.
                            val clock = SystemClock()
                            val appConfig = factory.configFactory.instance as AppConfig
                            val coroutineContext = factory.contextProvider.get() as kotlin.coroutines.CoroutineContext
                            TaskEditorChild(
                                DefaultTaskEditorComponent(
                                    context,
                                    config.source,
                                    editorNavigation,
                                    repository,
                                    clock,
                                    appConfig,
                                    coroutineContext,
                                ),
                            )
                        }
                    }
                return child
            }
            3 -> {
                val config = p1 as HistoryConfig
                val context = p2 as ChildContext
                // Both history branches share the repository taken from dependencies.first.
                val history = this.receiver as DefaultHistoryComponent
                val dependencies = history.dependencies
                val repository = dependencies.first as HistoryRepository
                val child: HistoryChild =
                    when (config) {
                        is ConversationListConfig -> {
                            val store = dependencies.second as ConversationStore
                            val settings = dependencies.fifth as HistorySettings
                            val accounts = dependencies.sixth as AccountStore
                            // The callbacks draw on the first, second, fifth and sixth
                            // dependencies, with 11 as the last argument.
                            val callbacks = ConversationListCallbacks(repository, store, settings, accounts, 11)
                            val factory = history.conversationListFactory.componentFactory
                            val chatRepository = factory.chatRepositoryProvider.get() as ChatRepository
                            val services = factory.servicesProvider.get() as PlatformServices
                            val coroutineContext = factory.contextProvider.get() as kotlin.coroutines.CoroutineContext
                            val taskUpdates = factory.taskUpdatesProvider.get() as TaskUpdates
                            val appConfig = factory.configFactory.instance as AppConfig
                            // The three controller providers are passed on as the factory holds
                            // them, while the other dependencies are fetched with get() or
                            // instance.
                            val pinnedConversationControllerProvider: PinnedConversationControllerProvider =
                                factory.pinnedConversationControllerProvider
                            val conversationControllerProvider: ConversationControllerProvider =
                                factory.conversationControllerProvider
                            val mediaControllerProvider: MediaControllerProvider = factory.mediaControllerProvider
                            ConversationListChild(
                                DefaultConversationListComponent(
                                    context,
                                    callbacks,
                                    pinnedConversationControllerProvider,
                                    conversationControllerProvider,
                                    mediaControllerProvider,
                                    chatRepository,
                                    services,
                                    coroutineContext,
                                    taskUpdates,
                                    appConfig,
                                ),
                            )
                        }
                        is SearchConfig -> {
                            val searchFactory = history.searchFactory
                            val initialKeyword = config.initialKeyword
                            val factory = searchFactory.componentFactory
                            val index = factory.indexFactory.instance as SearchIndex
                            val services = factory.servicesProvider.get() as PlatformServices
                            val coroutineContext = factory.contextProvider.get() as kotlin.coroutines.CoroutineContext
                            SearchChild(
                                DefaultSearchComponent(context, initialKeyword, repository, index, services, coroutineContext),
                            )
                        }
                    }
                return child
            }
            4 -> {
                // Values 4 and 5 run the same TextMatcher.matches on two Strings and return its
                // result.
                val s = p1 as String
                val s2 = p2 as String
                return TextMatcher.matches(s, s2)
            }
            5 -> {
                val s = p1 as String
                val s2 = p2 as String
                return TextMatcher.matches(s, s2)
            }
            6 -> {
                val descriptor = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val marker = this.receiver as dg.r_2
                // An element counts as absent only if it is not optional and its element
                // descriptor's c() returns true. For an optional element, && short-circuits, so
                // getElementDescriptor is never called.
                val absent = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).c()
                // The result is stored in marker.b as well as returned, so the receiver keeps the
                // outcome of the last element checked.
                marker.b = absent
                return absent
            }
            else -> {
                // Every x outside 0 to 6 ends up here, negatives included, and then the receiver
                // must be a ValueCombiner.
                return (this.receiver as ValueCombiner).combine(p1, p2)
            }
        }
    }
}
