package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/** The entry of triggerable content: a thrift union whose variant is `TriggerableEntryTweet`. */
@Serializable
sealed class TriggerableEntry
