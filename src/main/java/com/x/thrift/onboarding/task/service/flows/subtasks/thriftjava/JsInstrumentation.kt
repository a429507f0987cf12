/*
 * Serializable record holding one optional url, decoded as null when missing.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class JsInstrumentation(
    val url: String? = null,
)
