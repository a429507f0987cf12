package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

internal class TimelineReactionExecution_RemoteJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<`TimelineReactionExecution$Remote`>() {
  /**
   * The label uses a dot instead of the $ in the class name.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineReactionExecution.Remote)"
  }
}
