/*
 * Moshi-built adapter for InterestPickerSubtask whose toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi

class InterestPickerSubtaskJsonAdapter(moshi: Moshi) {
    override fun toString(): String = "GeneratedJsonAdapter(InterestPickerSubtask)"
}
