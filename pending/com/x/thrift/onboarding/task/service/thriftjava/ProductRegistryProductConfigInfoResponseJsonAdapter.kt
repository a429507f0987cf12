package com.x.thrift.onboarding.task.service.thriftjava

public class ProductRegistryProductConfigInfoResponseJsonAdapter(
  moshi: nc.c_2,
) : E4.c_2() {
  init {
    // Construction of this adapter always fails.
    throw NullPointerException()
  }

  /**
   * Returns a fixed label naming this response type and reads no instance state.
   */
  public override fun toString(): String =
      "GeneratedJsonAdapter(ProductRegistryProductConfigInfoResponse)"
}
