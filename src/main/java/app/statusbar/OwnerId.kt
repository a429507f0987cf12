package app.statusbar

import java.util.UUID

// unique/random string used to identify the owner
data class OwnerId(val value: String) {
    /**
     * random() gives a fresh UUID string on each call.
     */
    companion object {
        @Suppress("NOTHING_TO_INLINE")
        inline fun random(): OwnerId = OwnerId(UUID.randomUUID().toString())
    }
}
