/*
 * Moshi-built adapter for InstructionInjection whose toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi

class InstructionInjectionJsonAdapter(moshi: Moshi) {
    override fun toString(): String = "GeneratedJsonAdapter(InstructionInjection)"
}
