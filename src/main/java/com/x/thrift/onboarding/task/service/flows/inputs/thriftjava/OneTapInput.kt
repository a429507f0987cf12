package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.Serializable

/**
 * The one-tap sign-on's input, as its serializer (`onboarding.input.serializers.OneTapInputSerializer`)
 * reads and writes it: every element optional; link defaults to empty, the others to null.
 */
@Serializable
data class OneTapInput(
    val link: String = "",
    val provider: SignOnProvider? = null,
    val state: String? = null,
    val idToken: String? = null,
    val displayName: String? = null,
    val accessToken: String? = null,
    val authCode: String? = null,
    val scopes: List<String>? = null,
    val inputType: OneTapInputType? = null,
)
