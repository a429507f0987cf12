package chat

/** The conversation features the conversation repository is built with (NAMES.md). */
typealias ChatItem = conversationconfig.ConversationFeatures
