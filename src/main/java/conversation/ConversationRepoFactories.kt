/*
 * Names the conversation repository provider under a local alias and supplies a provider that
 * builds the share-link repository from the preferences data store factory.
 */
package conversation

import app.grok.conversation.ShareLinkRepository
import javax.inject.Provider
import preferences.UserPreferencesDataStoreFactory

/** The user's conversation repository (replies, titles, shares, stops): the first commit's provider of it. */
typealias GrokConversationRepoFactory = app.grok.conversation.GrokConversationRepoProvider

/** The share links kept for the user's conversations, in the user's preferences. */
class ShareConversationRepoFactory(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
) : dagger.internal.Provider<ShareLinkRepository> {
    /**
     * Builds a new repository on every get; any sharing of one instance must come from the scope
     * it is bound in.
     */
    override fun get(): ShareLinkRepository = ShareLinkRepository(userPreferencesDataStoreFactory.get())
}
