/*
 * A timeline id with optional context; id defaults to an empty string and context to null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class TimelineWithContext(
  public val id: String = "",
  public val context: String? = null,
)
