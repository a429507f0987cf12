package com.x.thrift.onboarding.task.service.thriftjava

public class DebugProfileInfoJsonAdapter(moshi: nc.c_2) : E4.c_2() {
  /**
   * Capacity 38 is the exact length: 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("DebugProfileInfo")
    append(')')
  }
}
