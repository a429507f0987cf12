/*
 * Models the prompt's mode as a sealed interface, so a when expression over it must cover every
 * mode.
 */
package prompt

/** The home prompt's mode: while it is [NoPromptMode] the prompt overlay is hidden. */
sealed interface PromptMode

data object NoPromptMode : PromptMode

/** The home prompt's state. */
data class PromptState(val mode: PromptMode)

/** What the prompt overlay does (handed through PageContent to OverlayContent). */
interface PromptActions
