package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/** A calendar date of an onboarding flow (a birthday, a date entry's bounds). */
@Serializable
data class OcfDate(
    val year: Int? = null,
    val month: Int? = null,
    val day: Int? = null,
)
