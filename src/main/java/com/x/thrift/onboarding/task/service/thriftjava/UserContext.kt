/*
 * Serializable user id, defaulting to 0, paired with a required action.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class UserContext(
    val userId: Long = 0L,
    val action: UserActionType
)
