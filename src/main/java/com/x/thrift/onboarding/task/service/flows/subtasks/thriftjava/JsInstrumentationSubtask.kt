/*
 * Serializable record: url defaults to empty and timeoutMs to zero, but nextLink is required.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentationSubtask(
    val url: String = "",
    val timeoutMs: Long = 0L,
    val nextLink: NavigationLink,
)
