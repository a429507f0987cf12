package datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

/** Time conversions of the backend's messages. */
object CollectionsHelper {
    /** A protocol timestamp (Wire gives java.time.Instant) as kotlinx-datetime's instant. */
    fun toInstantValue(timestamp: java.time.Instant): Instant = timestamp.toKotlinInstant()
}
