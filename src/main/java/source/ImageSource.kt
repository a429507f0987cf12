/*
 * Each source carries the lowercase string that media events send.
 */
package source

/** Where the user met an image, as the media events name it: the feed, its lightbox, or the liked-posts library. */
enum class ImageSource(val value: String) {
    Feed("feed"),
    Lightbox("lightbox"),
    Library("library"),
}
