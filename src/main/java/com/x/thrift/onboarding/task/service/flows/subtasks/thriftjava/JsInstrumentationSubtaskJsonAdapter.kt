/*
 * Moshi-built adapter for JsInstrumentationSubtask whose toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi

class JsInstrumentationSubtaskJsonAdapter(moshi: Moshi) {
    override fun toString(): String = "GeneratedJsonAdapter(JsInstrumentationSubtask)"
}
