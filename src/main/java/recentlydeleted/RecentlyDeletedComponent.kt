/*
 * Builds the recently deleted screen from a component and its Compose view. The component exposes
 * the view model's state and runs each restore or delete as a job inside setItemPendingDeletion.
 * It also clears the view model when its own lifecycle is destroyed. The screen collects the state
 * and, once data has loaded, lists each conversation with restore and delete buttons. The loading
 * and error states draw nothing inside the surface.
 */
package recentlydeleted

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grok.state.DeleteConversationJob
import app.grok.state.RecentlyDeletedState
import app.grok.state.RecentlyDeletedViewModel
import app.grok.state.RestoreConversationJob
import app.result.FailureResult
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import ids.ItemId

/** Makes the settings stack's recently deleted conversations for a component context, with its back. */
fun interface RecentlyDeletedRepository {
    fun create(componentContext: ComponentContext, onBack: () -> Unit): RecentlyDeletedComponent
}

/**
 * The soft-deleted conversations of [viewModel] (loaded when it is made): a conversation is
 * restored or deleted for good, and leaves the list when the backend did it. The view model is
 * cleared with the component.
 */
class RecentlyDeletedComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    val viewModel: RecentlyDeletedViewModel,
) : ComponentContext by componentContext {
    val state = viewModel.state

    init {
        // The component owns the view model's end: onCleared runs when this component's lifecycle
        // is destroyed.
        lifecycle.doOnDestroy(viewModel::onCleared)
    }

    @Suppress("UNCHECKED_CAST")
    fun restore(id: ItemId) = viewModel.setItemPendingDeletion(id) { RestoreConversationJob(viewModel, id).run() as FailureResult<Unit> }

    @Suppress("UNCHECKED_CAST")
    fun delete(id: ItemId) = viewModel.setItemPendingDeletion(id) { DeleteConversationJob(viewModel, id).run() as FailureResult<Unit> }

    fun onBack() = onBack.invoke()
}

/** The recently deleted conversations, each with restore and delete; a busy one has its buttons off. */
@Composable
fun RecentlyDeletedConversationScreen(component: RecentlyDeletedComponent, modifier: Modifier = Modifier) {
    // Recomposes the screen each time the view model's state changes.
    val state by component.state.collectAsState()
    Surface(modifier) {
        when (val current = state) {
            // Loading and error draw nothing, leaving an empty surface.
            RecentlyDeletedState.Loading, RecentlyDeletedState.Error -> Unit
            is RecentlyDeletedState.Data -> LazyColumn(Modifier.padding(16.dp)) {
                item { Text(stringResource(R.string.settings_recently_deleted), style = MaterialTheme.typography.headlineSmall) }
                // The header stays when the list is empty, with the empty message under it.
                if (current.items.isEmpty()) item { Text(stringResource(R.string.recently_deleted_empty)) }
                // Rows are keyed by the item id string, so each row keeps its place and state when
                // others leave the list.
                items(current.items, key = { it.historyItem.id.toString() }) { item ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(item.historyItem.title, Modifier.weight(1f))
                        // Both buttons are off while item.isLoading is true, so a second tap
                        // cannot start another job for the same item.
                        TextButton({ component.restore(item.historyItem.id) }, enabled = !item.isLoading) { Text(stringResource(R.string.recently_deleted_restore)) }
                        TextButton({ component.delete(item.historyItem.id) }, enabled = !item.isLoading) { Text(stringResource(R.string.recently_deleted_delete)) }
                    }
                }
            }
        }
    }
}
