package app.image

// The id a generated image's post is kept under (post.PostId).
typealias GeneratedImage = post.PostId
