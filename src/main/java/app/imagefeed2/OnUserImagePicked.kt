/*
 * Image feed event carrying the URI string of a picked image.
 */
package app.imagefeed2

data class OnUserImagePicked(val imageUri: String): ImageFeedEvent
