package com.x.thrift.onboarding.injections.thriftjava

import E4.ThriftJsonAdapter
import nc.Moshi

internal class TriggerJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<Trigger>() {
  /**
   * Fixed label naming the adapted type, returned whenever this adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(Trigger)"
  }
}
