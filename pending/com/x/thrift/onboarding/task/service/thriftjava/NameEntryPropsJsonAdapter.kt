package com.x.thrift.onboarding.task.service.thriftjava

public class NameEntryPropsJsonAdapter(moshi: nc.c_2) : E4.c_2() {
  init {
    // Construction of this adapter always fails.
    throw NullPointerException()
  }

  /**
   * Returns a fixed label naming NameEntryProps and reads no instance state.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(NameEntryProps)"
}
