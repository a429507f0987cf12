package com.x.thrift.onboarding.task.service.thriftjava

public class ContentContext_UserContextJsonAdapter(moshi: nc.c_2) : E4.c_2() {
  /**
   * Capacity 48 is the exact length: 21 + 26 + 1 characters.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.UserContext")
      append(')')
    }
}
