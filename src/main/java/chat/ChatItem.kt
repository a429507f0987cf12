package chat

/** The conversation features the conversation repository is built with. */
typealias ChatItem = conversationconfig.ConversationFeatures
