/*
 * Carries only an optional subtask id, which is null when the input leaves it out.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class WaitSpinnerSubtask(
    val subtaskId: String? = null,
)
