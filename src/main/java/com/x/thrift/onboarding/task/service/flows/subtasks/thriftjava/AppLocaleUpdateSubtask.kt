/*
 * Serializable model whose only field, subtaskId, is optional and defaults to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable data class AppLocaleUpdateSubtask(
    val subtaskId: String? = null
)
