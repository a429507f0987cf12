/*
 * Packs many small callbacks into one function object. The integer given to the constructor picks
 * a branch in invoke. The captured value is the object that branch acts on, and the argument is
 * the per-call input. The branches do things like resume a coroutine continuation, flag a player
 * listener as failed, route a chosen conversation id to chat, picker or root components, and push
 * a configuration onto a navigation stack. Many branches return Unit; the stack branches return a
 * list, the key branch a Boolean, and the state branches a flow or a rebuilt state.
 */
package app.player.bridge

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.chat.AnimateMessagesEvent
import app.chat.AnimateMessagesEventDetails
import app.chat.AnimateMessagesViewModel
import app.chat2.ChatComponent
import app.chat2.ChatViewModelHolder
import app.chat3.ConversationState
import app.chatcontext.ChatContextProviderKey
import app.chatlist.ChatListEvent
import app.chatlist.ChatListEventDetails
import app.chatlist.ChatViewModel
import app.chatstate.InternalState
import model.ConversationId
import app.conversation.ConversationTarget
import model.ImageRef
import app.conversationpicker.ConversationPickerComponent
import app.root.RootComponent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Function object whose behaviour is selected by [kind]; [captured] holds the value it works on.
 */
class MultiCaseFunction1(
  private val kind: Int,
  var captured: Any?,
) : (Any?) -> Any? {
  /**
   * The no-argument form picks the Boolean branch with nothing captured, so calling it only checks
   * that the argument is a Boolean and changes nothing.
   */
  constructor() : this(5, null)

  /**
   * Each branch casts both value and captured to the types it expects, so a mismatch throws
   * ClassCastException; any kind outside 0..27 falls into the else branch.
   */
  override fun invoke(value: Any?): Any? {
    when (kind) {
      // Setting the listener's failed flag makes PlayerEventListener.onEvents ignore every later
      // event.
      0 -> {
        // The listener is a lateinit variable captured by reference.
        val listener = (captured as Ref.ObjectRef<*>).element
          ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
        (listener as PlayerEventListener).failed.set(true)
        return Unit
      }
      1 -> {
        val conversationId = (value as ConversationId).value
        val host = captured as ChatComponent
        // The conversation is opened only when it differs from the one already in the chat
        // component's state, so choosing the shown conversation again does nothing.
        if ((host.getConversationViewModel().state.flow.value as ConversationState).conversationId != conversationId) host.openConversation(conversationId, false)
        return Unit
      }
      // A continuation can be resumed only once, so this branch must run at most once per captured
      // continuation.
      2 -> {
        val response = Unit
        (captured as CancellableContinuation<Unit>).resumeWith(Result.success(response))
        return response
      }
      3 -> {
        val coordinates = value as O3.M_2
        val layoutResult = (captured as J2.A0_2).d()
        // When d() returns null, the coordinates are dropped without error.
        if (layoutResult != null) layoutResult.c = coordinates
        return Unit
      }
      4 -> {
        val matrix = (value as x3.W_2).a
        val coordinates = captured as O3.M_2
        // The matrix is passed on only when m() on the coordinates is true.
        if (coordinates.m()) O3.Q0_2.h(coordinates).H(coordinates, matrix)
        return Unit
      }
      5 -> {
        val show = value as Boolean
        val filter = captured as K3.E_2?
        if (filter != null) filter.Z = show
        return Unit
      }
      6 -> {
        val conversationId = (value as ConversationId).value
        val vm = captured as AnimateMessagesViewModel
        vm.eventLogger.log(AnimateMessagesEvent.CONVERSATION_SELECTED, AnimateMessagesEventDetails(1))
        (vm.callbacks.onConversationSelected as (Any?) -> Any?).invoke(ConversationId(conversationId))
        return Unit
      }
      // Ignores its argument and hands back the captured value unchanged, as does the next branch.
      7 -> return captured
      8 -> return captured
      9 -> {
        // Pushes the captured configuration unless it is already on top of the stack.
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        // For example, with stack [A, B] and captured B the same list comes back; with captured C
        // the result is a new list [A, B, C]. An empty stack makes last() throw
        // NoSuchElementException.
        return if (item == config) stack else stack + config
      }
      // Same push-unless-on-top rule as the branch above, as in every other stack branch.
      10 -> {
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        return if (item == config) stack else stack + config
      }
      11 -> {
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        return if (item == config) stack else stack + config
      }
      12 -> {
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        return if (item == config) stack else stack + config
      }
      13 -> {
        val nativeEvent = (value as I3.c_2).a
        val consumed: Boolean
        // Only a COPY result for the native event calls c() on the captured object and returns
        // true; any other result returns false.
        if (J2.t0_2.a.l(nativeEvent) == J2.o0_2.COPY) {
          (captured as X2.s0).c()
          consumed = true
        } else {
          consumed = false
        }
        return consumed
      }
      14 -> {
        // The number is truncated to Int before get; the result of get is discarded and null is
        // returned.
        val item = (value as Number).toInt()
        (captured as yf.b_2).get(item)
        return null
      }
      15 -> {
        val conversationId = (value as ConversationId).value
        // The same id fills the first two fields of the target, and the third is null.
        val target = ConversationTarget(conversationId, conversationId, null)
        (captured as ConversationPickerComponent).onSelect.invoke(target)
        return Unit
      }
      16 -> {
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        return if (item == config) stack else stack + config
      }
      17 -> {
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        return if (item == config) stack else stack + config
      }
      18 -> {
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        return if (item == config) stack else stack + config
      }
      19 -> {
        val stack = value as List<Any?>
        val item = stack.last()
        val config = captured
        return if (item == config) stack else stack + config
      }
      20 -> {
        val conversationId = (value as ConversationId).value
        val viewModel = ((captured as RootComponent).dependencies.chat as ChatViewModelHolder).viewModel as ChatViewModel
        // Loading runs in a coroutine on the view model's scope, so invoke returns before the
        // conversation has loaded.
        viewModel.scope.launch { viewModel.loadConversation(conversationId) }
        return Unit
      }
      21 -> {
        val drawScope = value as z3.f_2
        z3.f_2.l0(drawScope, x3.g_2(captured as Bitmap), null, 62)
        return Unit
      }
      22 -> {
        val drawScope = value as z3.f_2
        A5.a_2.k(drawScope, captured as A3.g_2)
        return Unit
      }
      23 -> {
        val instanceKeeper = (captured as ChatContextProviderKey).componentContext.i()
        var instance = instanceKeeper.b("internalState")
        // When b finds nothing under the "internalState" key, a new MutableStateFlow is created
        // and passed to c under that key. The flow is seeded with value, or with an InternalState
        // holding two nulls if value is null. Once an instance exists, value is ignored and the
        // same a field is returned.
        if (instance == null) {
          instance = P8.d_2(MutableStateFlow(value ?: InternalState(null, null)))
          instanceKeeper.c("internalState", instance)
        }
        return (instance as P8.d_2).a
      }
      24 -> return Z.n_2(captured as String)
      25 -> return uf.o_2(uf.m.b())
      26 -> {
        val conversationId = (value as ConversationId).value
        val vm = captured as ChatViewModel
        // The conversation is selected before the selection event is logged.
        vm.selectConversation(conversationId, false)
        vm.eventLogger.log(ChatListEvent.CONVERSATION_SELECTED, ChatListEventDetails(1))
        return Unit
      }
      27 -> {
        val ref = value as ImageRef
        val s = captured as MutableState<ImageRef>
        s.value = ref
        return Unit
      }
      else -> {
        val state = value as MutableState<*>
        // The state must be snapshot-backed, because its mutation policy is carried into the
        // rebuilt state; otherwise require throws IllegalArgumentException.
        require(state is SnapshotMutableState<*>)
        // A null value stays null without calling c; a non-null value goes through c, and the
        // result is wrapped with the original policy.
        val saved = if (state.value != null) (captured as n3.l_2).c(state.value!!) else null
        return e3.t0_2(saved, state.policy as SnapshotMutationPolicy<Any?>)
      }
    }
  }
}
