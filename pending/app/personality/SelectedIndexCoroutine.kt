/*
 * Finds the selected personality's index and has owner scroll with default mutate priority.
 */
package app.personality

import B2.J_2
import B2.K_2
import androidx.compose.foundation.MutatePriority
import app.voice.PersonalityId

internal suspend fun selectedIndex(owner: K_2, items: List<PersonalityId>, position: Int) {
  // With no selected item this is -1, passed on to J_2 as is.
  val index = items.indexOfFirst { it.selected }
  owner.scroll(MutatePriority.Default, J_2(owner, index, position, null))
}
