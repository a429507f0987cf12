package app.personality

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.voice.PersonalityId

/**
 * The voice screen's picker: the first commit's chips ([PersonalityChipList]), each outlined on
 * the surface, the chosen one with its check badge; a tap chooses one.
 */
@Composable
fun PersonalityPicker(personalities: List<PersonalityId>, onSelect: (PersonalityId) -> Unit, modifier: Modifier = Modifier) =
    PersonalityChipList(personalities, selected = false, modifier, onSelect)
