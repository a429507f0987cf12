package gallery

// The media-post pager with its caches is app.imagefeed3.MediaPostsRequest; this is its name here.
typealias GalleryPager = app.imagefeed3.MediaPostsRequest
