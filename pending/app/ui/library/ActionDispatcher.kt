/*
 * One callable class stands in for many one-argument callbacks. Each instance holds a receiver and
 * an integer kind. invoke casts the receiver and the argument to the types that kind expects, then
 * forwards the call. Kind 4 does not forward: it handles each ItemsEvent inline, changing menu and
 * dialog state and starting controller work. Every branch returns Unit except kinds 9 and 10,
 * which return the gesture handler's result.
 */
package app.ui.library

import app.chat.state.ConversationRef
import app.chat.state.SignInMethod
import app.conversations.ConversationsViewModel
import app.conversations.EntryKey
import app.form.FormAction
import app.form.FormViewModel
import app.geometry.Position
import app.gesture.GestureHandler
import app.input.UiAction
import app.input.UiActionHandler
import app.items.CloseRequested
import app.items.DialogConfirmed
import app.items.DialogDismissed
import app.items.DialogHidden
import app.items.DialogRequested
import app.items.DialogShown
import app.items.ItemsEvent
import app.items.ItemsViewModel
import app.items.LoadMoreRequested
import app.items.LoadedPage
import app.items.MenuDismissed
import app.items.MenuHidden
import app.items.MenuItemSelected
import app.items.MenuRequested
import app.items.MenuShown
import app.panel.PanelEvent
import app.panel.PanelViewModel
import app.session.SessionController
import app.session.SessionViewModel
import app.session.model.SessionAction
import app.session.model.SessionEvent
import app.signin.SignInViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference whose target method is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Picks the branch in invoke. It must match both the receiver's type and the argument's type,
     * because invoke casts both unchecked; a mismatch throws ClassCastException at the cast.
     */
    private val kind: Int

    /**
     * Arity, receiver, owner, name, signature and flags go to FunctionReferenceImpl unchanged.
     * Only kind decides which method invoke calls.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Arity 1 and flags 0 are fixed here. The name and signature strings are only metadata; the
     * call itself comes from kind 11.
     */
    constructor(viewModel: SignInViewModel) : super(
        1,
        viewModel,
        SignInViewModel::class.java,
        "onExistingSignInMethodSelected",
        "onExistingSignInMethodSelected(Lai/x/grok/model/SignInMethod;)V",
        0,
    ) {
        kind = 11
    }

    override fun invoke(p1: Any?): Any? {
        // Any kind not listed here, negative values included, falls to the else branch and needs a
        // UiActionHandler receiver.
        when (kind) {
            0 -> {
                (receiver as LibraryViewModel).onEvent(p1 as ItemEvent)
                return Unit
            }
            1 -> {
                (receiver as FormViewModel).onToggle(p1 as Boolean)
                return Unit
            }
            2 -> {
                (receiver as FormViewModel).onAction(p1 as FormAction)
                return Unit
            }
            3 -> {
                (receiver as FormViewModel).onTextChange(p1 as String)
                return Unit
            }
            4 -> {
                val event = p1 as ItemsEvent
                val viewModel = receiver as ItemsViewModel
                // Each event either changes the view model's state or starts controller work.
                when (event) {
                    is MenuRequested ->
                        viewModel.mutableState.update { it.copy(menu = MenuShown(event.item)) }
                    CloseRequested -> viewModel.callbacks.onClose()
                    is MenuItemSelected -> {
                        // The menu is hidden in its own state update before the item action is
                        // launched.
                        viewModel.mutableState.update { it.copy(menu = MenuHidden) }
                        val controller = viewModel.controller
                        val id = event.id
                        // The id is copied into a local so that the launched block uses this
                        // event's id.
                        controller.launchForItem(id) { controller.applyMenuAction(id) }
                    }
                    is DialogRequested -> {
                        // Opening the dialog first closes the menu, so this path never leaves both
                        // open.
                        viewModel.mutableState.update { it.copy(menu = MenuHidden) }
                        viewModel.mutableState.update { it.copy(dialog = DialogShown(event.item)) }
                    }
                    MenuDismissed -> viewModel.mutableState.update { it.copy(menu = MenuHidden) }
                    is DialogConfirmed -> {
                        viewModel.mutableState.update { it.copy(dialog = DialogHidden) }
                        val controller = viewModel.controller
                        val id = event.id
                        controller.launchForItem(id) { controller.applyDialogAction(id) }
                    }
                    DialogDismissed -> viewModel.mutableState.update { it.copy(dialog = DialogHidden) }
                    is LoadMoreRequested -> {
                        val controller = viewModel.controller
                        // Only a LoadedPage can be extended. For any other page state the safe
                        // cast gives null and the request is ignored.
                        val page = controller.pageState.value as? LoadedPage
                        // A second page loads only when the page is loaded, has a nextPageKey and
                        // no load is running. A null nextPageKey ends paging, and repeat requests
                        // while isLoadingMore is true are dropped.
                        if (page != null && page.nextPageKey != null && !controller.isLoadingMore) {
                            // The load runs in the controller's own scope, not the caller's.
                            controller.scope.launch { controller.loadNextPage(page) }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val conversationId = p1 as ConversationRef
                val viewModel = receiver as ConversationsViewModel
                // Opening a conversation goes to the view model's callbacks, not to a view-model
                // method.
                viewModel.callbacks.onOpenConversation(conversationId)
                return Unit
            }
            6 -> {
                (receiver as ConversationsViewModel).onEntrySelected(p1 as EntryKey)
                return Unit
            }
            // Two kinds share this call.
            7, 8 -> {
                (receiver as PanelViewModel).onEvent(p1 as PanelEvent)
                return Unit
            }
            // This is the only branch that returns the callee's result instead of Unit.
            9, 10 -> return (receiver as GestureHandler).handle(p1 as Position)
            11 -> {
                (receiver as SignInViewModel).onExistingSignInMethodSelected(p1 as SignInMethod)
                return Unit
            }
            // Six kinds share this same call.
            12, 13, 14, 15, 16, 17 -> {
                (receiver as SessionViewModel).onEvent(p1 as SessionEvent)
                return Unit
            }
            18 -> {
                (receiver as SessionController).dispatch(p1 as SessionAction)
                return Unit
            }
            // Resumes the suspended caller with the string as its result.
            19 -> {
                (receiver as Continuation<String>).resume(p1 as String)
                return Unit
            }
            else -> {
                (receiver as UiActionHandler).onAction(p1 as UiAction)
                // The fallback for every unmatched kind.
                return Unit
            }
        }
    }
}
