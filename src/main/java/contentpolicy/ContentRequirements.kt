/*
 * Checks an age verification status against a fixed set of admitted statuses, with two preset
 * sets.
 */
package contentpolicy

import ageverification.AgeVerificationStatus

/** The age verification statuses an action is open to: all of them when the requirement is waived. */
class ContentRequirements(private val admitted: Set<AgeVerificationStatus>) {
    /**
     * Waived only when the set lists every entry of the enum, so a status added to the enum later
     * counts against any set that omits it.
     */
    fun isWaived(): Boolean = admitted.containsAll(AgeVerificationStatus.entries)

    /**
     * Example: restrictedMode rejects NOT_VERIFIED and admits OVER_AGE; an empty set would admit
     * nothing.
     */
    fun isSatisfiedBy(status: AgeVerificationStatus): Boolean = status in admitted

    companion object {
        /** A mature (restricted) mode: only a verified adult. */
        @JvmStatic
        fun restrictedMode() = ContentRequirements(setOf(AgeVerificationStatus.OVER_AGE))

        /** A custom prompt: anyone not known to be under age. */
        @JvmStatic
        fun customPrompt() = ContentRequirements(setOf(AgeVerificationStatus.NOT_VERIFIED, AgeVerificationStatus.OVER_AGE))
    }
}
