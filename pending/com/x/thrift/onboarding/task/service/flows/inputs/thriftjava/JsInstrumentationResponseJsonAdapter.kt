package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.helpers.AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class JsInstrumentationResponseJsonAdapter(moshi: Moshi) : AppUiHelpers() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * The capacity 47 equals the output length: 20 plus 2 parentheses plus 25 for
 * "JsInstrumentationResponse".
 */
public override fun toString(): String = buildString(47) {
  append("GeneratedJsonAdapter").append('(').append("JsInstrumentationResponse").append(')')
}
}
