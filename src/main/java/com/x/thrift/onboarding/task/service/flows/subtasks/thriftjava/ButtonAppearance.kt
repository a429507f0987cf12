/*
 * Holds Button's fields without navigationLink: style and preferredSize are required, separator
 * and icon default to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable data class ButtonAppearance(
    val style: ButtonStyle,
    val separator: Separator? = null,
    val icon: IconWrapper? = null,
    val preferredSize: ButtonSize
)
