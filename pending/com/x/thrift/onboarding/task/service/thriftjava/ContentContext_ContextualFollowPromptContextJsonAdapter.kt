package com.x.thrift.onboarding.task.service.thriftjava

public class ContentContext_ContextualFollowPromptContextJsonAdapter(moshi: nc.c_2) :
    E4.c_2() {
  /**
   * Capacity 66 is the exact length: 21 + 44 + 1 characters.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.ContextualFollowPromptContext")
      append(')')
    }
}
