/*
 * Serializable holder of one search topic id, defaulting to the empty string.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SelectedSearchTopicIds(public val topicId: String = "")
