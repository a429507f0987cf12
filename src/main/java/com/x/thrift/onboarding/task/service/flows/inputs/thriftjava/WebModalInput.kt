/*
 * WebModalInput is a serializable value that holds a link string and an optional completion
 * deeplink, with its serializer reached through the companion.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so neither is required when decoding, and an empty JSON object still
 * produces an instance.
 */
@Serializable
data class WebModalInput(
  val link: String = "",
  val completionDeeplink: String? = null,
) {
  companion object
}
