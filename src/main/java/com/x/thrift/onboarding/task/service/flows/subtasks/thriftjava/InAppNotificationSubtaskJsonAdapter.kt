/*
 * Moshi-built adapter for InAppNotificationSubtask whose toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi

class InAppNotificationSubtaskJsonAdapter(moshi: Moshi) {
    override fun toString(): String = "GeneratedJsonAdapter(InAppNotificationSubtask)"
}
