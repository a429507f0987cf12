package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A prompt's user facepile, as its serializer (`onboarding.serializers.PromptUserFacepileSerializer`)
 * reads and writes it: the two id lists are required, the other elements optional and null by default.
 */
@Serializable
data class PromptUserFacepile(
    val userIds: List<Long>,
    val featuredUserIds: List<Long>,
    val action: ButtonAction? = null,
    val actionType: FacepileActionType? = null,
    val displaysFeaturingText: Boolean? = null,
    val displayType: UserFacepileDisplayType? = null,
)
