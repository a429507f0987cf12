/*
 * Pairs an entry id with one TimelineEntry; entryId falls back to an empty string when missing,
 * but entry must be given.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class TimelineContent(
  public val entryId: String = "",
  public val entry: TimelineEntry,
)
