package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

internal class TimelineItemReactiveTriggersJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<TimelineItemReactiveTriggers>() {
  /**
   * Fixed label naming the adapted type, returned whenever this adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineItemReactiveTriggers)"
  }
}
