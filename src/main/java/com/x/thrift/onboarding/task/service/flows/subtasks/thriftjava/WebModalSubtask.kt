package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * style, nextLink and failLink have no defaults, so callers must pass them. url falls back to an
 * empty string, and only skipLink may be null.
 */
@f_2
public data class WebModalSubtask(
    /** String url of the Webpage. */
    val url: String = "",
    val style: WebModalStyle,
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val skipLink: NavigationLink? = null,
)
