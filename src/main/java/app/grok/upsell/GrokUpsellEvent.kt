/*
 * The upsell header's two actions, as data objects with no payload.
 */
package app.grok.upsell

/** What the upsell's header asks: subscribe, or close the upsell. */
sealed interface GrokUpsellEvent {
    data object Subscribe : GrokUpsellEvent

    data object Dismiss : GrokUpsellEvent
}
