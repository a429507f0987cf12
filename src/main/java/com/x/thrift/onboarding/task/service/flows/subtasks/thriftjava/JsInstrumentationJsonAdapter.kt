/*
 * Moshi-built adapter for JsInstrumentation whose toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi

class JsInstrumentationJsonAdapter(moshi: Moshi) {
    override fun toString(): String = "GeneratedJsonAdapter(JsInstrumentation)"
}
