package app.media

import app.permissions.Permission

/** True when every permission of a request's answer is granted (the download component's write access). */
internal fun Map<Permission, Boolean>.isGranted(): Boolean = values.all { it }
