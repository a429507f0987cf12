/*
 * Serializable topic-selection input in which `link` is required and both id lists are optional.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TopicsSelectorInput(
    val link: InputLinkType,
    val selectedTopicIds: List<SelectedTopicIds>? = emptyList(),
    val selectedSearchTopicIds: List<SelectedSearchTopicIds>? = emptyList(),
)
