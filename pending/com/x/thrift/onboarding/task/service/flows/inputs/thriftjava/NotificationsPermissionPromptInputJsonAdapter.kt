package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.helpers.AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class NotificationsPermissionPromptInputJsonAdapter(moshi: Moshi) : AppUiHelpers() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * The capacity 56 equals the output length: 20 plus 2 parentheses plus 34 for
 * "NotificationsPermissionPromptInput".
 */
public override fun toString(): String = buildString(56) {
  append("GeneratedJsonAdapter").append('(').append("NotificationsPermissionPromptInput").append(')')
}
}
