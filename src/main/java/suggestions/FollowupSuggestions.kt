/*
 * Lays out one suggestion chip per follow-up in a row that wraps, 8 dp apart, and reports the
 * tapped follow-up to the caller.
 */
package suggestions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat3.FollowUp
import app.chat3.text

/** Follow-ups under the last reply, one chip each; a chip sends its follow-up. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FollowupSuggestions(modifier: Modifier, followUps: Set<FollowUp>, onClick: (FollowUp) -> Unit) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Chips appear in the set's iteration order. Equal follow-ups collapse into a single chip
        // because the input is a set.
        followUps.forEach { followUp -> SuggestionChip(onClick = { onClick(followUp) }, label = { Text(followUp.text) }) }
    }
}
