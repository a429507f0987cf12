package app.media

/** An image's width divided by its height. */
@JvmInline
value class AspectRatio(val value: Float)
