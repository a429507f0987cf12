/*
 * Moshi-built adapter for MenuDialogSubtask whose toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi

class MenuDialogSubtaskJsonAdapter(moshi: Moshi) {
    override fun toString(): String = "GeneratedJsonAdapter(MenuDialogSubtask)"
}
