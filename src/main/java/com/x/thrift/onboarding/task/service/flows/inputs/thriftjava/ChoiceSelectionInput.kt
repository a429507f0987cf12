/*
 * Serializable data class of a link, chosen options and an optional primary choice.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ChoiceSelectionInput(
    val link: String = "",
    val selectedChoices: List<String>? = emptyList(),
    val primaryChoice: String? = null
) {
    companion object
}
