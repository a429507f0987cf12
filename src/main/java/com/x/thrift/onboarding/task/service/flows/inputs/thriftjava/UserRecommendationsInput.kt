package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents input for user recommendation selections in onboarding tasks.
 *
 * @property link The link type associated with these user recommendations.
 * @property selectedUserRecommendations List of selected user recommendations.
 * @property searchedUsers List of searched users.
 * @property impressionedUsers List of impressioned users.
 * @property lingerTimesMillis Map of user IDs to linger times in milliseconds.
 */
@Serializable
data class UserRecommendationsInput(
    val link: InputLinkType,
    val selectedUserRecommendations: List<SelectedUserRecommendations> = emptyList(),
    val searchedUsers: List<SelectedUserRecommendations>? = emptyList(),
    val impressionedUsers: List<SelectedUserRecommendations>? = emptyList(),
    val lingerTimesMillis: Map<Long, Int>? = emptyMap()
)
