package com.x.thrift.onboarding.task.service.thriftjava

public class ContextualFollowPromptContextJsonAdapter(moshi: nc.c_2) : E4.c_2() {
  /**
   * Capacity 51 is the exact length: 21 + 29 + 1 characters.
   */
  public override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(")
    append("ContextualFollowPromptContext")
    append(')')
  }
}
