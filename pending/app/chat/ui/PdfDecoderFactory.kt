/*
 * Supplies a coil decoder factory that claims PDF sources and wraps them in a PdfDecoder.
 */
package app.chat.ui

import coil3.ImageLoader
import coil3.decode.Decoder
import coil3.fetch.SourceFetchResult
import coil3.request.Options

class PdfDecoderFactory : Decoder.Factory {
    override fun create(result: SourceFetchResult, options: Options, imageLoader: ImageLoader): Decoder? {
        // Only sources whose MIME type mentions "pdf" are handled here.
        val mime = result.mimeType ?: return null
        // Matching is case-sensitive, so "application/pdf" qualifies but "application/PDF" is left
        // to other decoders.
        val isPdf = mime.contains("pdf", ignoreCase = false)
        if (!isPdf) return null

        return PdfDecoder(options.context, PdfSource(result.source.source().f()))
    }
}
