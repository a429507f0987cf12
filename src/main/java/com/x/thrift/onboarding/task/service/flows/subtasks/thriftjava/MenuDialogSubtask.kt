/*
 * Serializable record in which primaryActionLinks is required but may be an empty list; the other
 * fields default to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class MenuDialogSubtask(
    val subtaskId: String? = null,
    val primaryText: RichText? = null,
    val primaryActionLinks: List<NavigationLink>,
    val cancelLink: NavigationLink? = null,
    val dismissLink: NavigationLink? = null,
)
