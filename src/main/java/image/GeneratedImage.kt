package image

// The id of the post a generated image was liked under (post.PostId).
typealias GeneratedImage = post.PostId
