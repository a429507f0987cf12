/*
 * Gives the feed's post id and its serializer the names the image code uses.
 */
package imageprompt

import kotlinx.serialization.KSerializer

// The post id an image is liked under, as the feed's serializers write it (post.PostId).
typealias GeneratedImage = post.PostId

val PostIdSerializer: KSerializer<GeneratedImage> = post.PostIdSerializer
