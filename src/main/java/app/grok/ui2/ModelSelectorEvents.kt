/*
 * The model selector's events as seen from the chat screen; every one is a payload-free data
 * object except the link click, which carries its route.
 */
package app.grok.ui2

import app.grok.ModelSelectorEvent

/** The model selector's events from the chat screen, beside a model clicked (app.grok.OnModelClicked). */
data object ModelSelectorOpened : ModelSelectorEvent

data object ModelSelectorDismissed : ModelSelectorEvent

data class ModelSelectorLinkClicked(val route: String) : ModelSelectorEvent

data object ModelSelectorReset : ModelSelectorEvent
