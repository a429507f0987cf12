package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.AppUiHelpers

import nc.JsonAdapterRegistry

class ActionLinkDataJsonAdapter(moshi: JsonAdapterRegistry) : AppUiHelpers() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Fixed label naming the model type; it reads no adapter state.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ActionLinkData)"
}
