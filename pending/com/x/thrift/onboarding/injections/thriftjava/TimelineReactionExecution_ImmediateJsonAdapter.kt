package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

internal class TimelineReactionExecution_ImmediateJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<`TimelineReactionExecution$Immediate`>() {
  /**
   * The label uses a dot instead of the $ in the class name.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineReactionExecution.Immediate)"
  }
}
