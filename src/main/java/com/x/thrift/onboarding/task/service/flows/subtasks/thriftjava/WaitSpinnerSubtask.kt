package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * subtaskId is the only field and defaults to null, so WaitSpinnerSubtask() carries no id.
 */
@f_2
public data class WaitSpinnerSubtask(
    val subtaskId: String? = null,
)
