/*
 * Selector event for a premium upsell click, carrying a tags string.
 */
package app.grok

data class OnPremiumUpsellClicked(
    val tags: String
) : ModelSelectorEvent
