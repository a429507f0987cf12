/*
 * Serializable record with one optional subtask id, decoded as null when absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InstructionInjection(
    val subtaskId: String? = null,
)
