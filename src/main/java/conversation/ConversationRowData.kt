package conversation

import androidx.annotation.DrawableRes

/**
 * An icon drawn from one of the app's drawable resources. The Java callers name it
 * ConversationRowData; the Kotlin ones call it IconSource.
 */
data class ConversationRowData(@DrawableRes @JvmField val resId: Int, @JvmField val autoMirrored: Boolean)
