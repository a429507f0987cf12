package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

internal class TimelineEntry_TweetJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<`TimelineEntry$Tweet`>() {
  /**
   * The label uses a dot, TimelineEntry.Tweet, where the class name has a $.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineEntry.Tweet)"
  }
}
