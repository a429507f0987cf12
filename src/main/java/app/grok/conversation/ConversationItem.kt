package app.grok.conversation

/**
 * A conversation of the history by its id, as the history root's conversation click
 * (`StackChangeCallback`) names it: the history's calls name the same class `conversation.ImageConversation`.
 */
typealias ConversationItem = conversation.ImageConversation
