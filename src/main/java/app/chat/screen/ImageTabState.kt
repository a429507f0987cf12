/*
 * Immutable snapshot of the image tab flags and the variant to show. Changes are made through
 * copy, so each update produces a new value for the state flow.
 */
package app.chat.screen

import imagetab.ImageTabVariant

// ─── UI STATE ──────────────────────────────────────────────────────────

data class ImageTabState(
    val enableScrollAnimation: Boolean,
    val showImageTabNux: Boolean,
    val showImagineNewLabel: Boolean,
    val isPaidUser: Boolean,
    val imageTabVariant: ImageTabVariant,
) {
    /**
     * Labels the value State rather than ImageTabState.
     */
    override fun toString(): String =
        "State(enableScrollAnimation=$enableScrollAnimation, showImageTabNux=$showImageTabNux, " +
            "showImagineNewLabel=$showImagineNewLabel, isPaidUser=$isPaidUser, imageTabVariant=$imageTabVariant)"
}
