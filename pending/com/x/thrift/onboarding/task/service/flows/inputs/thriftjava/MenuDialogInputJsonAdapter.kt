package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.helpers.AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class MenuDialogInputJsonAdapter(moshi: Moshi) : AppUiHelpers() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * The capacity 37 equals the output length: 20 plus 2 parentheses plus 15 for "MenuDialogInput".
 */
public override fun toString(): String = buildString(37) {
  append("GeneratedJsonAdapter").append('(').append("MenuDialogInput").append(')')
}
}
