/*
 * Serializable subtask record; every field has a default, so absent keys decode.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Subtask(
    val subtaskId: String = "",
    val subtaskType: String = "",
    val nameEntryProps: NameEntryProps? = null
)
