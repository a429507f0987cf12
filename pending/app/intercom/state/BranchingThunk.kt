/*
 * BranchingThunk is a no-argument callback that holds three untyped slots and a kind selector, and
 * invoke runs one of nine behaviours based on kind. Each branch casts source, payload and extra to
 * its own types, so a kind must always be built with matching objects or the casts throw
 * ClassCastException. Some branches return a built object, such as a message, layout, bounds or
 * injector result. The others change shared state or start work and return Unit.
 */
package app.intercom.state

import app.anchors.LayoutAnchor
import app.callbacks.Callback2
import app.callbacks.ItemContent
import app.compose3.ScreenStateHolder
import app.compose3.ValueSource
import app.chat2.RefreshRequest
import app.chat2.ScreenConfig
import app.chat2.ScreenStateOwner
import app.context.StateContext
import app.coroutines.CoroutineScope
import app.coroutines.Tasks
import app.diagnostics.Checks
import app.geometry.PixelSize
import app.items.ItemLayout
import app.layout.measure.ChatEvent2
import app.links.ActionLink
import app.links.Link
import app.links.LinkRange
import app.links.UrlLink
import app.compose.screens.CompletionListener
import app.compose.screens.NestedSerializerExt25
import app.compose.screens.VisibilityJob
import app.compose.screens.VisibilityState
import app.dispatch4.MutableState
import app.dispatch4.ValueHolder
import app.platform.UriOpener
import app.relocation.NodeCoordinator
import app.ui.TransitionEntry
import app.util.collections2.MapBuilder
import app.ui4.UiUtils
import android.app.Application
import io.intercom.android.sdk.AppIdentityInjector

class BranchingThunk(
    @JvmField val source: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Callback2<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 through 7 have their own branches, and any other kind value falls through to the
        // else branch.
        when (kind) {
            0 -> {
                // The FeatureGate comes from the holder, and the StateContext comes from the event
                // settings' value source. Both go into a ScreenStateHolder, which goes into the
                // AgentMessage along with the event and the options.
                val wrapper = source as ValueHolder
                val backend = wrapper.value as FeatureGate
                val event = payload as FollowUpEvent
                val prop = event.settings
                val valueSource = prop.source as ValueSource<*>
                val cb = valueSource.value as StateContext
                val holder = ScreenStateHolder(cb, backend)
                return AgentMessage(event, backend, extra as MessageOptions, holder)
            }
            1 -> {
                val pair = source as TransitionEntry
                val state = extra as MutableState
                val k = payload
                // An inverted status removes the key from the map. Otherwise the key maps to a
                // rebuilt entry with the same child, status and transition state, and a null last
                // field.
                if (UiUtils.isInvertedState(pair.status)) {
                    val current = state.value as Map<Any?, Any?>
                    val m = MapBuilder.toMutableCopy(current)
                    m.remove(k)
                    state.value = MapBuilder.toReadOnly(m)
                } else {
                    val current = state.value as Map<Any?, Any?>
                    val entry = TransitionEntry(pair.child, pair.status, pair.transitionState, null)
                    state.value = MapBuilder.plus(current, Pair(k, entry))
                }
                return Unit
            }
            2 -> {
                val content = (source as MutableState).value as ItemContent
                val state = (payload as MutableState).value as Function1<*, *>
                val cb = extra as Callback2<*>
                // The callback is invoked each time this branch runs, and its result is narrowed
                // to Int through Number.
                return ItemLayout(content, state, (cb.invoke() as Number).toInt())
            }
            3 -> {
                val callback = extra as ChatEvent2
                val coordinates = payload as LayoutAnchor
                val coordinator = source as NodeCoordinator
                val bounds = NodeCoordinator.localBoundsOf(coordinator, coordinates, callback)
                // Null local bounds give a null result. Non-null bounds need a placed node with a
                // non-zero packed size, otherwise Checks.fail is called.
                val result = if (bounds != null) {
                    val node = coordinator.placedNode
                    val size = node.size
                    if (PixelSize.sizesEqual(size, 0L)) {
                        Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bit of both packed coordinates negates the offset.
                    bounds.translate(node.offsetOf(node.size, bounds) xor -0x7FFFFFFF80000000L)
                } else {
                    null
                }
                return result
            }
            4 -> {
                val optionId = source as ScreenConfig
                // An enabled screen state runs the payload callback, and a disabled one instead
                // asks the owner to apply RefreshRequest as a filter.
                if (optionId.state.isEnabled) {
                    val cb = payload as Callback2<*>
                    cb.invoke()
                } else {
                    (extra as ScreenStateOwner).setFilter(RefreshRequest)
                }
                return Unit
            }
            5 -> {
                val handler = extra as UriOpener
                val link = (payload as LinkRange).item as Link

                // A UrlLink's own listener takes precedence. Without a listener, the URL is handed
                // to the UriOpener. An ActionLink does something only when it has a listener, and
                // any other Link type does nothing.
                if (link is UrlLink) {
                    val scope = link.listener
                    if (scope != null) {
                        scope.onClick(link)
                    } else {
                        try {
                            handler.open(link.url)
                        } catch (e: IllegalArgumentException) {
                            // A link that cannot be opened is ignored.
                        }
                    }
                } else if (link is ActionLink) {
                    val scope = link.listener
                    if (scope != null) {
                        scope.onClick(link)
                    }
                }
                return Unit
            }
            6 -> {
                val controller = source as NestedSerializerExt25
                // The sheet's confirmChange decides whether hiding is allowed. Only when it
                // returns true is a VisibilityJob launched in the payload scope, with a completion
                // listener that wraps the extra callback.
                val matched = controller.sheet.confirmChange.invoke(VisibilityState.Hidden) as Boolean

                if (matched) {
                    Tasks.launch(payload as CoroutineScope, null, null, VisibilityJob(controller, null), 3)
                        .onCompletion(CompletionListener(controller, extra as Callback2<*>, 0))
                }
                return Unit
            }
            7 -> {
                val identity = (extra as Application)
                val id = (source as String)
                // The source id, the payload string and the Application are passed in that order.
                return AppIdentityInjector.c(id, payload as String, identity)
            }
            else -> {
                val signedUserHash = (extra as Application)
                val id = (source as String)
                // Here the payload is an AppIdentityInjector instance rather than a string.
                return AppIdentityInjector.b(id, payload as AppIdentityInjector, signedUserHash)
            }
        }
    }
}
