package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.helpers.AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class ListDataJsonAdapter(moshi: Moshi) : AppUiHelpers() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * The capacity 30 equals the output length: 20 plus 2 parentheses plus 8 for "ListData".
 */
public override fun toString(): String = buildString(30) {
  append("GeneratedJsonAdapter").append('(').append("ListData").append(')')
}
}
