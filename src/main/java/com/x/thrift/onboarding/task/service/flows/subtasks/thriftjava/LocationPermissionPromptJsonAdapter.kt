/*
 * Moshi-built adapter for LocationPermissionPrompt whose toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi

class LocationPermissionPromptJsonAdapter(moshi: Moshi) {
    override fun toString(): String = "GeneratedJsonAdapter(LocationPermissionPrompt)"
}
