/*
 * Serializable pairing of an entry id with a required entry.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TriggerableContent(
    val entryId: String = "",
    val entry: TriggerableEntry
)
