/*
 * ActionData is a serializable wrapper around one optional NavigationLink, which stays null when
 * the field is absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionData(
  val link: NavigationLink? = null,
) {
  companion object
}
