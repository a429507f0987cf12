/*
 * Serializable alert dialog model where only nextLink is required; both texts, cancelLink and
 * dismissLink default to null and may be omitted.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable data class AlertDialogSubtask(
    val nextLink: NavigationLink,
    val primaryText: RichText? = null,
    val secondaryText: RichText? = null,
    val cancelLink: NavigationLink? = null,
    val dismissLink: NavigationLink? = null
)
