/*
 * Defaults to dismissed with a blank uniqueKey, so nothing shows and dismissing persists nothing
 * until a config loads.
 */
package app.whatsnew

data class WhatsNewState(
    val dismissed: Boolean = true,
    val imageUrl: String? = null,
    val imageContentDescription: String? = null,
    val title: String? = null,
    val description: String? = null,
    val ctaText: String? = null,
    val ctaLink: String? = null,
    val uniqueKey: String = "",
)
