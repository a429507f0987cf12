/*
 * Serializable holder for an optional initialValue, where null, the default, stays distinct from
 * false.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable data class BooleanData(
    val initialValue: Boolean? = null
)
