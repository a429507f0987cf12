package model

/** The user's data controls: the memory, training on their chats and personalization from their X data. */
data class DataControlsSettings(
    val memoryEnabled: Boolean,
    val trainingAllowed: Boolean,
    val personalizationAllowed: Boolean,
)
