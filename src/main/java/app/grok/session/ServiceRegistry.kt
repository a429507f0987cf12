/*
 * Hands out gRPC service clients from one shared GrpcClient; each is made by create on first
 * access and reused after that. Chat, settings and system prompts are private and reached through
 * getter methods, while media, models and auth are public properties.
 */
package app.grok.session

import auth_frontend.AuthFrontendClient
import com.squareup.wire.GrpcClient
import grok_api.ChatClient
import grok_api.MediaClient
import grok_api.ModelsClient
import grok_api.SettingsClient
import grok_api_v2.SystemPromptRepositoryClient

/**
 * The backend's gRPC service clients, each created once on first use, all on one [GrpcClient]
 * (built by config.ApiConfig.grpcClient).
 */
class ServiceRegistry(private val grpcClient: GrpcClient) {
    private val chat: ChatClient by lazy { grpcClient.create(ChatClient::class) }
    private val settings: SettingsClient by lazy { grpcClient.create(SettingsClient::class) }
    private val systemPrompts: SystemPromptRepositoryClient by lazy {
        grpcClient.create(SystemPromptRepositoryClient::class)
    }

    val mediaService: MediaClient by lazy { grpcClient.create(MediaClient::class) }

    /**
     * Unlike the others, this exposes the Lazy itself, so callers can defer creation further or
     * check isInitialized.
     */
    val modelsClient: Lazy<ModelsClient> = lazy { grpcClient.create(ModelsClient::class) }

    /** The sign-in service's client (account and subscription calls). */
    val authFrontend: AuthFrontendClient by lazy { grpcClient.create(AuthFrontendClient::class) }

    fun chatClient(): ChatClient = chat

    fun getSettingsClient(): SettingsClient = settings

    fun getSystemPromptRepository(): SystemPromptRepositoryClient = systemPrompts
}
