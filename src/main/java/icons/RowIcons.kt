package icons

import ai.x.grok.R

/** The OTP toolbar's icons (`app.otp.ui.ToolbarContentSwitch`); no file tells their art: placeholders. */
object RowIcons {
    /** The title button's icon. */
    @JvmField val chatRow = IconSource(R.drawable.ic_toolbar_chat_row, false)

    /** The badge's icon. */
    @JvmField val timelineKey = IconSource(R.drawable.ic_toolbar_timeline_key, false)
}
