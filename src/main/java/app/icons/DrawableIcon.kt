package app.icons

/** An icon from a drawable resource, under the name the paywall's header calls it by. */
typealias DrawableIcon = conversation.ConversationRowData
