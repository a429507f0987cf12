package app.data

/** The home pager's arguments (app.chat.screen.Args) under the name GrokHomePagerComponent's constructor gives them. */
typealias ConversationRepository2 = app.chat.screen.Args
