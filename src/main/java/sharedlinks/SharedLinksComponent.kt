/*
 * Shows the user's shared links in the settings stack. The component turns the share link store's
 * preferences into a list of strings held in a StateFlow. The screen collects that flow into a
 * scrolling list with a header and an empty-state line. A SharedLinksRepository builds the
 * component from a component context and a back callback.
 */
package sharedlinks

import ai.x.grok.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grok.conversation.ShareLinkRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Makes the settings stack's shared links for a component context, with its back. */
fun interface SharedLinksRepository {
    fun create(componentContext: ComponentContext, onBack: () -> Unit): SharedLinksComponent
}

/** The links the user shared conversations by, as the share link store keeps them. */
class SharedLinksComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    repository: ShareLinkRepository,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    /**
     * The keys of each snapshot are dropped and only its values are turned into strings. Eagerly
     * starts collecting when the component is built, in a scope on mainContext that ends with the
     * component's lifecycle. The flow holds an empty list until the first snapshot arrives.
     */
    val links: StateFlow<List<String>> = repository.shareLinkStore.data
        .map { record -> record.asMap().values.map { it.toString() } }
        .stateIn(coroutineScope(mainContext), SharingStarted.Eagerly, emptyList())

    /**
     * Calls the callback given at creation. The component itself pops nothing.
     */
    fun onBack() = onBack.invoke()
}

@Composable
fun SharedLinksScreen(component: SharedLinksComponent, modifier: Modifier = Modifier) {
    // The screen recomposes whenever the list of links changes.
    val links by component.links.collectAsState()
    Surface(modifier) {
        LazyColumn(Modifier.padding(16.dp)) {
            item { Text(stringResource(R.string.settings_shared_links), style = MaterialTheme.typography.headlineSmall) }
            // The empty-state line also shows before the store's first snapshot arrives, because
            // the flow starts empty.
            if (links.isEmpty()) item { Text(stringResource(R.string.shared_links_empty)) }
            items(links) { Text(it, Modifier.padding(vertical = 8.dp)) }
        }
    }
}
