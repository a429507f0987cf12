package client

/** The chat client's provider the conversation repository is built with; it takes no dependencies. */
class ChatClientProvider
