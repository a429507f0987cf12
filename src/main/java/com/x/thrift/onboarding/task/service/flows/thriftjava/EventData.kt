/*
 * Wraps a single event id, which defaults to 0 when the input leaves it out.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class EventData(
    val eventId: Long = 0L,
)
