package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.helpers.AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class JsInstrumentationInputJsonAdapter(moshi: Moshi) : AppUiHelpers() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * The capacity 44 equals the output length: 20 plus 2 parentheses plus 22 for
 * "JsInstrumentationInput".
 */
public override fun toString(): String = buildString(44) {
  append("GeneratedJsonAdapter").append('(').append("JsInstrumentationInput").append(')')
}
}
