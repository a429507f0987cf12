/*
 * Draws the what's-new sheet from the view model's state: an image loaded through Coil's singleton
 * loader, then the title, the description and a full-width button, each left out when its field is
 * null. Only the button acts, and it opens its link through the platform URI handler.
 */
package app.whatsnew

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap

/** The sheet's content: the announcement's image, title, description and its call to action. */
@Composable
fun WhatsNewSheetContent(component: WhatsNewViewModel) {
    val state by component.state.collectAsState()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // The load restarts whenever the image URL changes and starts out null, so the image appears
    // only after it loads. A null URL or a failed load leaves the value null, and then no image is
    // drawn.
    val image by produceState<ImageBitmap?>(null, state.imageUrl) {
        value = state.imageUrl?.let { url ->
            SingletonImageLoader.get(context).execute(ImageRequest.Builder(context).data(url).build()).image?.toBitmap()?.asImageBitmap()
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The image fills the width and keeps its aspect ratio.
        image?.let {
            Image(it, state.imageContentDescription, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
        state.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        state.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // The button is shown whenever there is button text; if there is no link, a click does
        // nothing.
        state.ctaText?.let { text ->
            Button(onClick = { state.ctaLink?.let(uriHandler::openUri) }, modifier = Modifier.fillMaxWidth()) { Text(text) }
        }
    }
}
