/*
 * ActionListSubtask combines a Header, optional next and skip NavigationLinks and a list of
 * ActionListItem entries, which in turn hold text or link data.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * header_ and actionItems have no defaults and must be present, though actionItems may be an empty
 * list. nextLink and skipLink become null when absent.
 */
@Serializable
data class ActionListSubtask(
  val header_: Header,
  val nextLink: NavigationLink? = null,
  val skipLink: NavigationLink? = null,
  val actionItems: List<ActionListItem>,
) {
  companion object
}
