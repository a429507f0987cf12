package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/** A thrift struct of the onboarding service; no file of the tree names its fields, so it reads as empty. */
@Serializable
class InlinePrompt
