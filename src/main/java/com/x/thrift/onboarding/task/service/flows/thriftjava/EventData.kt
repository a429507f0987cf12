package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * eventId defaults to 0L, so an unset id reads the same as an explicit zero.
 */
@f_2
public data class EventData(
    val eventId: Long = 0L,
)
