/*
 * Serializable wrapper for a required list of language strings.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class UserPreferredLanguages(
    val languages: List<String>
)
