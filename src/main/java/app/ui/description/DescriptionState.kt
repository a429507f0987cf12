/*
 * Renders a lazy list's header item as the number of items the list holds. It is a function object
 * that the list calls with its item scope and composer.
 */
package app.ui.description

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.withComposer
import app.ui.list.ItemCopyEvent

/**
 * The list's "description" item (app.statusbar.EffectLambda's last body), above its rows: how many
 * items the list holds. [kind] is the case number the callers pass.
 */
class DescriptionState(private val kind: Int, private val users: ItemCopyEvent) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The text is the size of users.items when this item composes, such as "3" for three
        // items. It is padded 16 dp on every side.
        withComposer(composer) { Text(users.items.size.toString(), Modifier.padding(16.dp)) }
    }
}
