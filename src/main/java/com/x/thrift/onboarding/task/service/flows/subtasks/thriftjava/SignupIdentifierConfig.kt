/*
 * Gives serialization a constant-free enum and holds its serializer in a lazy value built once on
 * demand.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A thrift enum of the onboarding service; no file of the tree names its values. */
@Serializable
enum class SignupIdentifierConfig {
    ;

    /**
     * PUBLICATION lets simultaneous first readers each call serializer(), but only the first value
     * stored is ever returned afterwards.
     */
    companion object {
        /** The enum's serializer, made once (Java callers read it as a static field). */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<SignupIdentifierConfig>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
