package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents input for typeahead search in onboarding tasks.
 *
 * @property link The link type associated with this search selection.
 * @property selectedItemId The identifier of the item selected from the typeahead results.
 */
@Serializable
data class TypeaheadSearchInput(
    val link: InputLinkType,
    val selectedItemId: String = ""
)
