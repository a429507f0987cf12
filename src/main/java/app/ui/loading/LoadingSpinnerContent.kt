/*
 * Draws the list's trailing spinner item, which asks for the next page.
 */
package app.ui.loading

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.withComposer
import app.paging.LoadMoreAction
import app.ui.list.ItemCopyEvent

/**
 * The list's last item while more can be loaded (app.statusbar.EffectLambda's last body): a spinner
 * that asks for the next page once it shows for the current items. [kind] is the callers' case number.
 */
class LoadingSpinnerContent(
    private val kind: Int,
    private val loadMore: LoadMoreAction,
    private val users: ItemCopyEvent,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        withComposer(composer) {
            // Keyed on the item count: loadMore runs once when the spinner composes, and once more
            // each time the count changes, such as from 20 to 40. An unchanged count sends nothing
            // further.
            LaunchedEffect(users.items.size) { loadMore.loadMore() }
            // fillMaxWidth followed by wrapContentWidth centres the spinner at its own width
            // within the full row.
            CircularProgressIndicator(Modifier.fillMaxWidth().wrapContentWidth().padding(16.dp))
        }
    }
}
