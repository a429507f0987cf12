/*
 * Serializable record holding only an optional subtask id, null when omitted.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class MessageInjection(
    val subtaskId: String? = null,
)
