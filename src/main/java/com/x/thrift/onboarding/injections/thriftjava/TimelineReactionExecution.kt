package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * How a timeline reaction runs: a thrift union of `TimelineReactionExecution$Immediate`,
 * `$Remote` and `$GraphQLRemote`.
 */
@Serializable
sealed class TimelineReactionExecution
