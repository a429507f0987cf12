package app.conversations

/** Told to those who show the user's conversations once all of them were deleted (data controls). */
data object ConversationsCleared
