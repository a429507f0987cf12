/*
 * Builds two lazy list items for a task, both rendered through D1_2.M: a header with the formatted
 * creation timestamp and status text, and the full description with maxLines set to Int.MAX_VALUE.
 */
package app.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.navigation.NavStateHolder
import app.navigation.formatTimestamp
import app.navigation.statusText
import com.google.android.gms.internal.measurement.D1_2

object TaskTitleRenderer {

    fun headerItem(task: NavStateHolder): @Composable LazyItemScope.() -> Unit = {
        D1_2.M(text = formatTimestamp(task.createdAt), supportingText = statusText(task.status, true))
    }

    fun descriptionItem(task: NavStateHolder): @Composable LazyItemScope.() -> Unit = {
        D1_2.M(text = task.description, maxLines = Int.MAX_VALUE)
    }
}
