/*
 * Adapter for FocusedTimelineActionContext whose only behaviour is calling TaskScheduleKt.prepare
 * on each construction and naming itself in toString.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import app.overlay.TaskScheduleKt

public class FocusedTimelineActionContextJsonAdapter(moshi: nc.c_2) : E4.c_2() {
  init {
    TaskScheduleKt.prepare()
  }

  /**
   * Produces GeneratedJsonAdapter(FocusedTimelineActionContext), a 50-character string, so the
   * builder is presized to fit exactly.
   */
  public override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(")
    append("FocusedTimelineActionContext")
    append(')')
  }
}
