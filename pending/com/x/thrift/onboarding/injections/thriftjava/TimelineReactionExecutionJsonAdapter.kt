package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

/**
 * Adapter for the base TimelineReactionExecution type. It keeps the inherited toString.
 */
internal class TimelineReactionExecutionJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<TimelineReactionExecution>()
