/*
 * Draws a tappable row of small round images that overlap, followed by a text label. The -6 dp
 * spacing pulls each 20 dp image over the one before it. The same spacing applies before the text,
 * so its 14 dp start padding leaves an 8 dp gap after the last image.
 */
package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.Action
import feedscreen.FeedImage

/**
 * A tappable row of small round icons (the first commit passes up to four sources' favicons or
 * posters' profile images, by URL), drawn overlapping, then [text] in the style [textColor] at
 * [textSize] sp. A tap runs [onClick] (the chat's search results: "See more", a source, the
 * Pages/Posts tab).
 */
@Composable
fun ClickableIconTextRow(
    text: String,
    iconUrls: List<*>,
    onClick: Action,
    modifier: Modifier = Modifier,
    textColor: TextStyle = LocalTextStyle.current,
    textSize: Float = 14f,
) {
    Row(
        modifier.clickable { onClick() }.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy((-6).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Entries that are not Strings are skipped without error; an empty list leaves only the
        // text.
        iconUrls.forEach { url -> (url as? String)?.let { FeedImage(it, Modifier.size(20.dp).clip(CircleShape)) } }
        // textColor is a whole TextStyle, and only its font size is replaced; the default 14f
        // becomes 14 sp.
        Text(text, Modifier.padding(start = 14.dp), style = textColor.copy(fontSize = textSize.sp))
    }
}
