/*
 * Base for the menu's status lines: each subclass supplies the text, while the icon and its
 * rotation are fixed at construction.
 */
package app.ui.menu

import icons.ConversationRowData

/**
 * A status line of the image-edit menu: its [text] beside a fixed icon, turned by [iconRotation]
 * degrees (the animate status tilts its icon).
 */
abstract class Status2(val icon: ConversationRowData, val iconRotation: Float) {
    abstract val text: String
}
