package gateway

import android.content.Context

/** Where the image actions start their services ([context]) and which header sources sign a media download. */
class ImageGateway(val context: Context, val headerSources: List<HeaderSource> = emptyList())

/** A named source of request headers (see headerlookup.findHeaderProvider). */
data class HeaderSource(val source: String)
