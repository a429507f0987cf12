/*
 * Draws a task sheet. TaskResults collects the component's derived state and lays out a status
 * row, one line per result and, in one case, an empty notice; TaskStatusControls draws the status
 * with a pause or resume button.
 */
package app.tasks

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import grok_api_v2.TaskResultStatus
import tasks.TaskStatus

/**
 * The task sheet's list: the task's status and its pause or resume, then its results (a notice
 * while there are none and no page waits).
 */
@Composable
fun TaskResults(component: TaskSheetComponent, modifier: Modifier) {
    // Collected as Compose state, so each new derived state recomposes the list, and the reads
    // below always see the latest value.
    val state = component.derivedState.collectAsState()
    val results = state.value.results
    LazyColumn(modifier) {
        // The status row always comes first, before any result, and is built from the component
        // and this same state.
        item(content = SheetContentRenderer.statusItem(component, state))
        items(results.size) { index ->
            val result = results[index]
            // Only an errored result shows its error text; every other status shows the success
            // string.
            val text = if (result.status == TaskResultStatus.TASK_RESULT_ERROR) {
                stringResource(R.string.task_result_error, result.error)
            } else {
                stringResource(R.string.task_result_success)
            }
            Text(text, Modifier.fillMaxWidth().padding(16.dp, 8.dp))
        }
        // The notice needs both conditions. With no results but canLoadMore true, the list shows
        // only the status row, because more results may still arrive.
        if (!state.value.canLoadMore && results.isEmpty()) {
            item { Text(stringResource(R.string.task_results_none), Modifier.fillMaxWidth().padding(16.dp, 8.dp)) }
        }
    }
}

/** The task's status, with Pause for an active task and Resume for a paused one. */
@Composable
fun TaskStatusControls(status: TaskStatus, onPause: () -> Unit, onResume: () -> Unit, modifier: Modifier) {
    Row(modifier.padding(horizontal = 16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // Any status other than ACTIVE is treated as paused, so it shows Resume.
        if (status == TaskStatus.ACTIVE) {
            Text(stringResource(R.string.task_status_active))
            TextButton(onPause) { Text(stringResource(R.string.task_pause)) }
        } else {
            Text(stringResource(R.string.task_status_paused))
            TextButton(onResume) { Text(stringResource(R.string.task_resume)) }
        }
    }
}
