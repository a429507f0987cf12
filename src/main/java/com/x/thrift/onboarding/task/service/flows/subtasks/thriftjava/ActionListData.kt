/*
 * ActionListData holds an optional ActionTextData and an optional ActionLinkData for one list
 * entry.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * The class lets both fields be null or both be set at once, so callers must handle every
 * combination.
 */
@Serializable
data class ActionListData(
  val textData: ActionTextData? = null,
  val linkData: ActionLinkData? = null,
) {
  companion object
}
