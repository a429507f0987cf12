package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/** An entry of an injected timeline: a thrift union whose variant is `TimelineEntry$Tweet`. */
@Serializable
sealed class TimelineEntry
