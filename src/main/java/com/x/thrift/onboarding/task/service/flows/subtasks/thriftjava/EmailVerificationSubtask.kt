/*
 * Serializable settings for an email verification step: three RichText blocks, email and name data
 * references, and next, fail and cancel navigation links.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only hintText, verificationStatusPollingEnabled and codeLength have defaults; every other
 * property must be supplied.
 */
@Serializable
data class EmailVerificationSubtask(
    val primaryText: RichText,
    val secondaryText: RichText,
    val detailText: RichText,
    val hintText: String = "",
    val email: SubtaskDataReferenceWrapper,
    val name: SubtaskDataReferenceWrapper,
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val cancelLink: NavigationLink,
    val verificationStatusPollingEnabled: Boolean? = null,
    val codeLength: Int? = null,
)
