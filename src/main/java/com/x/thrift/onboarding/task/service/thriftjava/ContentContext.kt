package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * What a reactive prompt is about: a thrift union of `ContentContext_TweetContext`, `_UserContext`,
 * `_ContextualFollowPromptContext` and `_FocusedTimelineActionContext`.
 */
@Serializable
sealed class ContentContext

/** The name the variants and ReactivePromptContext give the union. */
typealias TimelineKey = ContentContext
