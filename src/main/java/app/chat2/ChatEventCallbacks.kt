package app.chat2

import app.chat3.ChatUiItem
import app.chat3.UserMessageEvent
import app.login.ErrorKind

/**
 * What the chat's event router (app.chat3.ChatComponent) asks of the chat screen: sign in (a rate
 * limit), edit a message, open a message's photos, dismiss a notice by its id, and the task
 * overlay's handler.
 */
class ChatEventCallbacks(
    val openLogin: (ErrorKind) -> Unit,
    val editMessage: (ChatUiItem) -> Unit,
    val openPhotos: (UserMessageEvent.MediaClicked) -> Unit,
    val dismissNotice: (String) -> Unit,
    val overlayHandler: Any?,
)
