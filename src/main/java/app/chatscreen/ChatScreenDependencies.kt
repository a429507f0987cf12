package app.chatscreen

/** The chat screen's dependencies as the graph names them: app.chat2.ChatDependencies. */
typealias ChatScreenDependencies = app.chat2.ChatDependencies
