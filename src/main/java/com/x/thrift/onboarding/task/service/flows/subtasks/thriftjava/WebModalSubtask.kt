/*
 * Describes a web modal page, and because style, nextLink and failLink have no defaults, input
 * that lacks them fails to decode.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class WebModalSubtask(
    /** String url of the Webpage. */
    val url: String = "",
    val style: WebModalStyle,
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val skipLink: NavigationLink? = null,
)
