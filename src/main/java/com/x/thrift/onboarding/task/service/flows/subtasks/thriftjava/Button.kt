/*
 * Serializable button needing navigationLink, style and preferredSize; separator and icon default
 * to null and may be omitted.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable data class Button(
    val navigationLink: NavigationLink,
    val style: ButtonStyle,
    val separator: Separator? = null,
    val icon: IconWrapper? = null,
    val preferredSize: ButtonSize
)
