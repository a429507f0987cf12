/*
 * Serializable wrapper around a required list of TriggerableContent items.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class ReactiveTriggerContext(
  public val triggerableContent: List<TriggerableContent>,
)
