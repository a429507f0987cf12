/*
 * Implementers receive the gallery's two navigation requests.
 */
package app.media2

import app.imagemodel.ImageDetailArgs

/** Where the liked-posts gallery navigates: an image's detail, or the chat. */
interface TaggedHolder {
    fun openImage(args: ImageDetailArgs)

    fun openChat()
}
