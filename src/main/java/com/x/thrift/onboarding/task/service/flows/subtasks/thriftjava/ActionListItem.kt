/*
 * ActionListItem pairs a required ActionType with the required ActionListData for that item, and
 * decoding fails if either is missing.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionListItem(
  val actionType: ActionType,
  val actionData: ActionListData,
) {
  companion object
}
