package app.links

/** Where the chat screen asks its host to act from: the attachment button, or the toolbar. */
enum class TriggerSource { Attachment, Toolbar }
