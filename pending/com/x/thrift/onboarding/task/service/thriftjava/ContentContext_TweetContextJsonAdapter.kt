package com.x.thrift.onboarding.task.service.thriftjava

public class ContentContext_TweetContextJsonAdapter(moshi: nc.c_2) : E4.c_2() {
  /**
   * Capacity 49 is the exact length: 21 + 27 + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.TweetContext")
      append(')')
    }
}
