package com.x.thrift.onboarding.task.service.thriftjava

public class ClientContextJsonAdapter(moshi: nc.c_2) : E4.c_2() {
  /**
   * Capacity 35 is the exact length: 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("ClientContext")
      append(')')
    }
}
