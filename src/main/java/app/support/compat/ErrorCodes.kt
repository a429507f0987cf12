package app.support.compat

import app.allnames.ImageStatus

/** The status an error frame's code names; an unknown code is [ImageStatus.UNKNOWN_ERROR]. */
fun String.toErrorCode(): ImageStatus = ImageStatus.entries.firstOrNull { it.name == this } ?: ImageStatus.UNKNOWN_ERROR
