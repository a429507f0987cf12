/*
 * Pairs a required TimelineKey with an optional ReactiveDisplayLocation that defaults to null, in
 * a serializable value type.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class ReactivePromptContext(
  public val contentContext: TimelineKey,
  public val reactiveDisplayLocation: ReactiveDisplayLocation? = null,
)
