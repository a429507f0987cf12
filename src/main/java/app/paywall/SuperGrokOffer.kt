/*
 * Data class holding an offer identifier, compared by id.
 */
package app.paywall

data class SuperGrokOffer(
    val id: String,
)
