package com.x.thrift.onboarding.task.service.thriftjava

public class ContentContext_FocusedTimelineActionContextJsonAdapter(moshi: nc.c_2) :
    E4.c_2() {
  /**
   * Capacity 65 is the exact length: 21 + 43 + 1 characters.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(")
      append("ContentContext.FocusedTimelineActionContext")
      append(')')
    }
}
