package app.ui.resource

/** The app's icon reference (a drawable id and whether it mirrors in right-to-left layouts). */
typealias IconResource = conversation.ConversationRowData
