package post

/** The backend's id of a media post. */
@JvmInline
value class PostId(val value: String)
