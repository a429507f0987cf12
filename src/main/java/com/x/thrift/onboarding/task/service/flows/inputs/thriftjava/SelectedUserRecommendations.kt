/*
 * Serializable holder of one recommended user id as a Long, defaulting to zero.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SelectedUserRecommendations(public val userId: Long = 0L)
