package app.model

/** A uri of the device (`content://` or `file://`), as its string. */
@JvmInline
value class PlatformUri(val uriString: String)
