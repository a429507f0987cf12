/*
 * Draws the last reply's follow-ups as a horizontal row of chips at the bottom-start of the
 * caller's BoxWithConstraints, composing through the passed Composer with withComposer. A tapped
 * chip hands its FollowUp to onClick, and an empty set draws nothing.
 */
package followups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat3.FollowUp
import app.home.withComposer
import dev.chrisbanes.haze.HazeState
import app.chat3.text

/** The follow-ups of the last reply, a row of chips at the bottom of the list; a chip sends its follow-up. */
fun FollowUpSuggestions(
    boxScope: BoxWithConstraintsScope,
    hazeState: HazeState,
    followUps: Set<FollowUp>,
    onClick: (FollowUp) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = withComposer(composer) {
    // With no follow-ups nothing is composed, so the row takes no space.
    if (followUps.isNotEmpty()) {
        with(boxScope) {
            // align is a BoxScope modifier, which is why the row is built inside with(boxScope).
            LazyRow(modifier.align(Alignment.BottomStart), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The chips follow the set's iteration order after toList.
                items(followUps.toList()) { followUp -> SuggestionChip(onClick = { onClick(followUp) }, label = { Text(followUp.text) }) }
            }
        }
    }
}
