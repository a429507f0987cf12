/*
 * Serializable subtask data holding only a nullable subtaskId, default null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class DeregisterDeviceSubtask(
    val subtaskId: String? = null,
)
