/*
 * Owns the recently deleted list as a StateFlow, plus a scope that onCleared cancels. On creation
 * it resets the state, starts a conversation loader and feeds settings updates to a collector tied
 * to this view model. setItemPendingDeletion marks an item busy, runs a supplied action, then
 * drops the item or clears its mark, and it writes each change with a compare-and-set retry loop.
 */
package app.grok.state

import app.grok.conversation2.ConversationDeps
import app.grok.conversation2.ConversationLoader
import app.settings.SettingsFlow
import app.viewmodel.BaseViewModel
import ids.ItemId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import result.FailureResult
import result.ImageFailure
import result.ImageSuccess

class RecentlyDeletedViewModel(
    val api: ConversationDeps,
    coroutineContext: CoroutineContext
) : BaseViewModel {
    var isLoading: Boolean = false
    val mutableState = MutableStateFlow<RecentlyDeletedState>(InitialState)
    val scope = CoroutineScope(coroutineContext)
    val state = mutableState.asStateFlow()

    init {
        scope.launch {
            mutableState.value = InitialState
            val settingsFlow = SettingsFlow(api.updates, 1)
            api.scope.launch(block = ConversationLoader(api))
            // collectLatest passes each settings emission to StateCollector, and when a newer
            // value arrives it cancels the handling of the previous one if that is still running.
            settingsFlow.collectLatest(StateCollector(this@RecentlyDeletedViewModel))
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

    fun setItemPendingDeletion(
        itemId: ItemId,
        block: suspend () -> FailureResult<Unit>
    ) {
        val mutableStateValue = mutableState.value
        // Does nothing unless a list is loaded, so no action is launched for an initial or error
        // state.
        if (mutableStateValue !is RecentlyDeletedData) return
        val mutableState = mutableState
        while (true) {
            val currentValue = mutableState.value
            val updatedValue =
                when (currentValue) {
                    is InitialState, is ErrorState2 -> currentValue
                    is RecentlyDeletedData -> {
                        RecentlyDeletedData.withItems(
                            currentValue,
                            currentValue.items.map {
                                // Only the matching item is marked as loading: with items A, B and
                                // C and itemId B, only B gets isLoading true.
                                if (it.historyItem.id == itemId) RecentlyDeletedItem.withLoading(
                                    it,
                                    true
                                )
                                else it
                            }
                        )
                    }
                }
            // The action is launched only after the loading flag is stored, and the function
            // returns right after launching it, which ends the retry loop.
            if (mutableState.compareAndSet(currentValue, updatedValue)) {
                scope.launch {
                    val result = block()
                    // Rereads the state because it may have changed while the action ran, for
                    // example when a page load appended items.
                    while (true) {
                        val currentState = mutableState.value
                        val updatedState =
                            when (currentState) {
                                is InitialState, is ErrorState2 -> currentState
                                is RecentlyDeletedData -> {
                                    val items =
                                        when (result) {
                                            is ImageSuccess -> {
                                                // On success the item leaves the list: A, B, C
                                                // becomes A, C.
                                                currentState.items.filter { item -> item.historyItem.id != itemId }
                                            }

                                            is ImageFailure -> {
                                                // On failure the item stays, and its loading flag is
                                                // set back to false.
                                                currentState.items.map { item ->
                                                    if (item.historyItem.id == itemId) RecentlyDeletedItem.withLoading(
                                                        item,
                                                        false
                                                    )
                                                    else item
                                                }
                                            }
                                        }
                                    RecentlyDeletedData.withItems(currentState, items)
                                }
                            }
                        if (mutableState.compareAndSet(currentState, updatedState)) break
                    }
                }
                return
            }
        }
    }
}
