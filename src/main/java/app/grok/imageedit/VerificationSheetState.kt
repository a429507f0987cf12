/*
 * The sheet's states are this hidden object or PendingAgeVerification, which carries the held-back
 * action.
 */
package app.grok.imageedit

/** What the age verification sheet of the image tab shows; it is hidden until a check asks for it. */
sealed interface VerificationSheetState

data object HiddenVerificationSheet : VerificationSheetState
