package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

internal class TimelineReactionExecution_GraphQLRemoteJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<`TimelineReactionExecution$GraphQLRemote`>() {
  /**
   * The label uses a dot, TimelineReactionExecution.GraphQLRemote, where the class name has a $.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineReactionExecution.GraphQLRemote)"
  }
}
