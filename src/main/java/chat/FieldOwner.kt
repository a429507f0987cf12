package chat

import content.ChatItem

/** What holds a chat item whose field store is observed (`observeStore`). */
interface FieldOwner {
    val item: ChatItem
}
