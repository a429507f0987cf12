/*
 * Looks up stored share links by conversation and owner in a store named share_links.
 */
package app.grok.conversation

import kotlinx.coroutines.flow.first
import storage.StoreFactory
import store.ShareLinkRecord
import store.ShareLinkStore
import support.wrapName

class ShareLinkRepository(storeFactory: StoreFactory) {

    val shareLinkStore: ShareLinkStore = storeFactory.create("share_links")

    suspend fun getShareLink(conversationId: String, owner: String): String? {
        val record: ShareLinkRecord = shareLinkStore.data.first()
        // Reads only the first snapshot of the data flow. For example, conversation "c1" and owner
        // "r9" give "share_link_c1_r9" before wrapName.
        return record.get(wrapName("share_link_" + conversationId + "_" + owner))
    }
}
