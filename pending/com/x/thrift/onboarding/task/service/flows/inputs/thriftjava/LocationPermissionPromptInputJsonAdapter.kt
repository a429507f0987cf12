package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.helpers.AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class LocationPermissionPromptInputJsonAdapter(moshi: Moshi) : AppUiHelpers() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * The capacity 51 equals the output length: 20 plus 2 parentheses plus 29 for
 * "LocationPermissionPromptInput".
 */
public override fun toString(): String = buildString(51) {
  append("GeneratedJsonAdapter").append('(').append("LocationPermissionPromptInput").append(')')
}
}
