package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import camera.viewfinder.StringFormatter

class EnterDateInputJsonAdapter                              (
  moshi: nc.c_2,
) : E4.c_2() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  /**
   * 36 matches the label's length: 20 for the prefix, 14 for the name, 2 brackets.
   */
  override fun toString(): String = StringFormatter.ofLength(36, "GeneratedJsonAdapter(EnterDateInput)")
}
