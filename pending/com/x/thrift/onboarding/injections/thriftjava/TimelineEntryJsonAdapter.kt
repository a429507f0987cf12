package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

/**
 * Adapter for the TimelineEntry base type. Unlike the variant adapters, it does not override
 * toString.
 */
internal class TimelineEntryJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<TimelineEntry>()
