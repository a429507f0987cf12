/*
 * Two shared row data constants, compact and expanded, built on drawable resources, each with
 * false as the second argument.
 */
package rows

import ai.x.grok.R
import conversation.ConversationRowData

/** The compact and expanded icons of `R0.ThemeLambda`; no file tells their art: placeholders. */
object RowDataFactory {
    @JvmField val COMPACT = ConversationRowData(R.drawable.ic_row_compact, false)
    @JvmField val EXPANDED = ConversationRowData(R.drawable.ic_row_expanded, false)
}
