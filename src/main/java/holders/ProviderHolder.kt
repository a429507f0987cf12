/*
 * A process-wide provider for the chat client provider.
 */
package holders

import client.ChatClientProvider
import javax.inject.Provider

/** The provider of [ChatClientProvider], which needs nothing from the graph: one for the process. */
object ProviderHolder {
    /**
     * Each get() makes a new ChatClientProvider.
     */
    @JvmField val instance: Provider<Any> = Provider { ChatClientProvider() }
}
