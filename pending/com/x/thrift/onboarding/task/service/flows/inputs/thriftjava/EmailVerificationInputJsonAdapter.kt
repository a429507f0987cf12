package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import camera.viewfinder.StringFormatter

class EmailVerificationInputJsonAdapter                      (
  moshi: nc.c_2,
) : E4.c_2() {
  // This adapter cannot be constructed; creating one always fails.
  init {
    throw NullPointerException()
  }

  /**
   * 44 matches the label's length: 20 for the prefix, 22 for the name, 2 brackets.
   */
  override fun toString(): String = StringFormatter.ofLength(44, "GeneratedJsonAdapter(EmailVerificationInput)")
}
