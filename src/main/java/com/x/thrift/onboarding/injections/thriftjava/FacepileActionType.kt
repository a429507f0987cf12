package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/** A thrift enum of the onboarding injections (PromptUserFacepile's); no file of the tree names its values. */
@Serializable
enum class FacepileActionType
