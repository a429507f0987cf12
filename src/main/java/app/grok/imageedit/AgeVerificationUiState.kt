/*
 * Serializable age-verification UI state. verificationSheetState is @Transient, so it is never
 * encoded and comes back as HiddenVerificationSheet after decoding.
 */
package app.grok.imageedit

import ageverification.AgeVerificationStatus
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AgeVerificationUiState(
    val verificationStatus: AgeVerificationStatus = AgeVerificationStatus.NOT_VERIFIED,
    @Transient val verificationSheetState: VerificationSheetState = HiddenVerificationSheet,
    val showAgeVerificationFailedDialog: Boolean = false
)
