package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feedscreen.FeedImage

/**
 * An image loaded from [url] (a video's poster, VideoContent), drawn as the feed draws its images. Written from its
 * caller.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SnackbarComponents(url: String, contentDescription: String?, modifier: Modifier) = FeedImage(url, modifier)
