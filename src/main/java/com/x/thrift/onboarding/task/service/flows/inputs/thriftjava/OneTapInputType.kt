package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/** A thrift enum of the onboarding service (OneTapInput's inputType); no file of the tree names its values. */
@Serializable
enum class OneTapInputType
