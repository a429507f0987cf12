/*
 * Serializable pair of optional OcfDate bounds, min and max, both null by default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class DateInterval(
    val min: OcfDate? = null,
    val max: OcfDate? = null,
)
