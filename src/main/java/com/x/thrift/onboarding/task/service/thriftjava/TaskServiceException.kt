/*
 * Throwable, serializable error with a required code and optional message text.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TaskServiceException(
    val errorCode: TaskServiceErrorCode,
    val message_: String? = null
) : Exception()
