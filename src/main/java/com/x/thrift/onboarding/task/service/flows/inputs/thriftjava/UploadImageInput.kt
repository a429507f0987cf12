package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents input for uploading images in onboarding tasks.
 *
 * @property link The link type associated with this image upload operation.
 * @property mediaId The media identifier of the uploaded image, or null.
 */
@Serializable
data class UploadImageInput(
    val link: InputLinkType,
    val mediaId: Long? = null,
)
