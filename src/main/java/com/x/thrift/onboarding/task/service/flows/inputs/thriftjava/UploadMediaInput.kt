package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents input for uploading media in onboarding tasks.
 *
 * @property link The link associated with this media upload.
 */
@Serializable
data class UploadMediaInput(
    val link: String = ""
)
