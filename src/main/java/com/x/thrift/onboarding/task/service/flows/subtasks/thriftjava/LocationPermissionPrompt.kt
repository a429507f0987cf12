/*
 * Serializable record in which grantedLink and deniedLink have no defaults, so decoding fails when
 * either is missing.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Header, detail text, both previous-outcome links, reprompt behavior and style all default to
 * null.
 */
@Serializable
data class LocationPermissionPrompt(
    val header_: Header? = null,
    val detailText: RichText? = null,
    val grantedLink: NavigationLink,
    val deniedLink: NavigationLink,
    val previouslyGrantedLink: NavigationLink? = null,
    val previouslyDeniedLink: NavigationLink? = null,
    val previouslyDeniedRepromptBehavior: LocationPermissionRepromptBehavior? = null,
    val style: LocationPermissionStyle? = null,
)
