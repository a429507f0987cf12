/*
 * All three fields have defaults, so absent keys do not fail decoding.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class DebugProfileInfo(
  val identifier: String = "",
  val name: String = "",
  val description: String = ""
)
