/*
 * Dispatches one argument to the handler held in receiver, chosen by caseIndex, and returns Unit
 * in every case. In case 1, a collector buffers queued items until a target is attached, then
 * delivers them in arrival order; refresh events pull a snapshot from the target's provider. Case
 * 5 acts on a node: true calls m1, while false launches one coroutine per element of the pressed
 * set when a source is present, then calls a and n1. The other cases forward the cast value to a
 * single method.
 */
package app.chat2

import app.conversation.AttachEvent
import app.conversation.ConversationEvent
import app.conversation.ConversationSnapshot
import app.chat2.ConversationStateCollector
import app.conversation.QueuedItemEvent
import app.conversation.RefreshEvent
import app.diagnostics.WrongThreadError
import app.errors.ThreadChecks
import app.grok.GrokConversationEvent
import app.state.StateHolder
import app.threading.MainThread
import com.arkivanov.essenty.backhandler.BackEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Function references to single-argument handlers, merged into one class and picked by [caseIndex]. */
class EventHandlerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            (receiver as GalleryPermission).onEvent(value as GrokConversationEvent)
            Unit
        }

        1 -> {
            val event = value as ConversationEvent
            val collector = receiver as ConversationStateCollector
            // Reports a call made off the main thread once the main thread id is known.
            val mainThreadId = MainThread.id
            // While MainThread.id holds null, no check runs. Once it is set, a call from any other
            // thread invokes the failure handler before the event is handled.
            if (mainThreadId.value != null) {
                val currentId = Thread.currentThread().id
                val expectedId = mainThreadId.value
                if (expectedId == null || currentId != expectedId) {
                    ThreadChecks.failureHandler().invoke(WrongThreadError(Thread.currentThread().name, 1))
                }
            }
            val pending = collector.pending
            // Any event type other than these three throws NoWhenBranchMatchedException.
            when (event) {
                is QueuedItemEvent -> {
                    val target = collector.target
                    // Example: two QueuedItemEvents that arrive before any AttachEvent leave both
                    // items in pending. The AttachEvent then delivers them in that order and
                    // clears the list.
                    if (target != null) {
                        target.deliver(event.item)
                    } else {
                        pending.add(event.item)
                    }
                }

                is RefreshEvent -> {
                    // With no target, or when the provider or its snapshot is null, the refresh is
                    // dropped rather than queued.
                    val target = collector.target
                    if (target != null) {
                        val provider = target.stateProvider as Function0<*>?
                        if (provider != null) {
                            val snapshot = provider.invoke() as ConversationSnapshot?
                            if (snapshot != null) {
                                val holder = target.holder as StateHolder
                                // previous is read before current is replaced, so onStateChanged
                                // receives both the new and the old snapshot. The holder is
                                // updated with the snapshot's value before current is set.
                                val previous = holder.current as ConversationSnapshot?
                                holder.update(snapshot.value())
                                holder.current = snapshot
                                target.onStateChanged(snapshot, previous)
                            }
                        }
                    }
                }

                is AttachEvent -> {
                    val target = event.target
                    // No code here resets target to null, so once it is set, later queued items go
                    // straight to deliver and skip pending.
                    collector.target = target
                    // Hands over everything queued before a target was attached.
                    for (item in pending) {
                        target.deliver(item)
                    }
                    pending.clear()
                }

                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        2 -> {
            (receiver as GalleryPermission).onChatEvent(value as ChatEvent2)
            Unit
        }

        // Same call as case 2.
        3 -> {
            (receiver as GalleryPermission).onChatEvent(value as ChatEvent2)
            Unit
        }

        4 -> {
            (receiver as (String) -> Unit)(value as String)
            Unit
        }

        5 -> {
            val enabled = value as Boolean
            val node = receiver as r2.q_2
            if (enabled) {
                node.m1()
            } else {
                val source = node.M0
                val pressed = node.Z0
                if (source != null) {
                    val elements = pressed.c
                    val metadata = pressed.a
                    // Each long in metadata packs eight one-byte slot markers. The loop walks
                    // groups 0 through lastIndex, which is size minus 2.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skips groups of eight slots that hold no element.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For i below lastIndex, i - lastIndex is negative, its inverse is
                                // non-negative and ushr 31 gives 0, so count is 8. At i ==
                                // lastIndex the inverse is -1, ushr 31 gives 1 and count is 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A marker byte below 128 marks an occupied slot whose element
                                    // sits at index i * 8 + j. Each such element gets its own
                                    // coroutine launched on node.S0().
                                    if ((slot and 0xffL) < 128L) {
                                        val interaction = elements[(i shl 3) + j] as x2.o_2
                                        node.S0().launch(
                                            block = r2.l_2(node, interaction, null) as suspend CoroutineScope.() -> Unit,
                                        )
                                    }
                                    slot = slot shr 8
                                }
                                // Only a group scanned with fewer than eight slots ends the loop
                                // here; otherwise the i == lastIndex check ends it.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Runs whether or not source is null, after every launch has been started.
                pressed.a()
                node.n1()
            }
            Unit
        }

        else -> {
            (receiver as O8.i_2).g(value as BackEvent)
            Unit
        }
    }
}
