package app.personality

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.voice.PersonalityId

/**
 * The voice personalities in a row, the chosen one marked; a tap chooses one. (Written for the voice
 * screen under its own file name: the first commit's PersonalityPicker.kt, its chips, waits in pending/.)
 */
@Composable
fun PersonalityPicker(personalities: List<PersonalityId>, onSelect: (PersonalityId) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier.horizontalScroll(rememberScrollState()).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (personality in personalities) {
            Surface(
                Modifier.clickable { onSelect(personality) },
                shape = RoundedCornerShape(16.dp),
                color = if (personality.selected) Color(0xFF1D9BF0) else Color(0xFFE7E9EA),
                contentColor = if (personality.selected) Color.White else Color.Black,
            ) {
                Text(personality.defaultName, Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
            }
        }
    }
}
