/*
 * Names why the feed requests images, each with the string sent over the socket.
 */
package app.imagefeed.protocol

/** Why the feed asks for images: a prompt the user sent, or more of the feed while scrolling. */
enum class FeedRequestType(val wireName: String) {
    /**
     * Sent as "text" for a user prompt.
     */
    TEXT("text"),
    SCROLL("scroll"),
}
