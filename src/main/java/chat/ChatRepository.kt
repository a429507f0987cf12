package chat

import android.content.Context
import javax.inject.Provider
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/** Where the app keeps its local chat state. */
class ChatConfig(val unreadFile: File)

class ChatConfigFactory(private val context: Provider<Context>) : Provider<ChatConfig> {
    override fun get(): ChatConfig = ChatConfig(File(context.get().filesDir, "chat_unread"))
}

/**
 * The conversations with a reply the user has not seen yet (a reply that arrived by push while the
 * app was away), kept in [ChatConfig.unreadFile], one id a line, so they outlive the process.
 */
class ChatRepository(private val ioContext: CoroutineContext, private val config: ChatConfig) {
    private val state = MutableStateFlow(
        config.unreadFile.takeIf { it.exists() }?.readLines()?.filter { it.isNotBlank() }?.toSet().orEmpty(),
    )

    val unreadConversations: StateFlow<Set<String>> = state.asStateFlow()

    suspend fun markUnread(conversationId: String) = update(state.value + conversationId)

    suspend fun markRead(conversationId: String) = update(state.value - conversationId)

    private suspend fun update(ids: Set<String>) {
        state.value = ids
        withContext(ioContext) { config.unreadFile.writeText(ids.joinToString("\n")) }
    }
}

class ChatRepositoryFactory(
    private val context: Provider<Context>,
    private val scope: Provider<out CoroutineScope>,
    private val ioContext: Provider<CoroutineContext>,
    private val config: Provider<ChatConfig>,
) : Provider<ChatRepository> {
    override fun get(): ChatRepository = ChatRepository(ioContext.get(), config.get())
}
