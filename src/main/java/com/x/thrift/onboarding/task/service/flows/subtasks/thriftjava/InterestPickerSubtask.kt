/*
 * Serializable record whose subtask id and selected item strings both default to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InterestPickerSubtask(
    val subtaskId: String? = null,
    val selectedItems: List<String>? = null,
)
