/*
 * Serializable model holding a single required navigation link with no default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable data class AppAttestationSubtask(
    val nextLink: NavigationLink
)
