/*
 * Holds one shared icon value whose drawable is not mirrored in right-to-left layouts.
 */
package conversation

import ai.x.grok.R

/** The upsell banner's icon (`app.grok.UpsellBanner`); no file tells its art: a placeholder. */
object ConversationRowDefaults {
    @JvmField val defaultRow = ConversationRowData(R.drawable.ic_upsell_banner, false)
}
