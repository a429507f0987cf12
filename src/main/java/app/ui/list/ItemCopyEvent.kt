/*
 * Defines the state a simple lazy list reads and the renderer it calls for each row. Each row
 * shows its item as text, and a tap reports the item itself.
 */
package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.withComposer

// The list that app.statusbar.EffectLambda's last body fills (a description, a row an item, a
// loading spinner while more can be loaded), written from that body: no other file tells more.

/** The list's state: the items it shows, in order. */
interface ItemCopyEvent {
    /**
     * DescriptionState and LoadingSpinnerContent read this list for its size.
     */
    val items: List<Any?>
}

/**
 * One row: the item at the index LazyListScope.items hands over, shown as the text [label] gives for
 * it; a tap hands the item to [onSelected].
 */
class ScaffoldArgs(
    private val items: List<Any?>,
    private val label: Function1<*, *>,
    private val onSelected: Function1<*, *>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * label and onSelected are stored without type arguments and cast to (Any?) -> Any? here.
     * Because the cast is unchecked, a function that expects a narrower type fails only when it is
     * called with an item it cannot take.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index must lie within this renderer's own items. An index taken from a list of a
        // different length can throw IndexOutOfBoundsException.
        val item = items[index]
        withComposer(composer) {
            // label's result is turned into text with toString, so a null result shows "null".
            Text(
                (label as (Any?) -> Any?)(item).toString(),
                Modifier.fillMaxWidth().clickable { (onSelected as (Any?) -> Any?)(item) }.padding(16.dp),
            )
        }
    }
}
