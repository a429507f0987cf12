/*
 * Wraps a mutable age verification flow that starts as not verified unless a caller passes
 * another.
 */
package compat

import ageverification.AgeVerificationStatus
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's age verification status, as the image actions check it. */
class ScaffoldArgs(val verification: MutableStateFlow<AgeVerificationStatus> = MutableStateFlow(AgeVerificationStatus.NOT_VERIFIED)) {
    /**
     * Returns a one-time snapshot; collect verification itself to follow later changes.
     */
    fun status(): AgeVerificationStatus = verification.value
}
