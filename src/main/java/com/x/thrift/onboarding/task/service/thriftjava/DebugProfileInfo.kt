package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * All three fields are non-null; omitted arguments become empty strings.
 */
@f_2
data class DebugProfileInfo(
  val identifier: String = "",
  val name: String = "",
  val description: String = ""
)
